/*
 * Builds the rating choices for a shelf row rating sheet. At construction it makes one RateModel
 * per Rates constant, using the constant's position plus its rate, star count and localized title,
 * all unselected, and posts the list into rateModels. The shelf row being rated and one-off rating
 * messages are held in LiveData for the sheet, and strings are delegated to the injected provider.
 */
package com.selsanex.ui.viewhelpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bib.BibManager
import app.core.Event
import app.strings.HomeKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.selsanex.core.datamodels.RateModel
import com.selsanex.core.datamodels.Rates
import com.selsanex.core.datamodels.ShelfRowItem
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.network.SearchRepository
import storage.UserPreferences

@HiltViewModel
class RatingViewModel @Inject constructor(
    stringProvider: LocalizedStringProvider,
    sharedPreferenceStorage: UserPreferences,
    bibManager: BibManager
) : ViewModel(),LocalizedStrings by stringProvider {

    /**
     * The bibManager exposed as a SearchRepository.
     */
    val sessionStore: SearchRepository = bibManager

    val rateModels = MutableLiveData<List<RateModel>>()
    val rateModelsSource = rateModels

    val selectedShelfRow = MutableLiveData<ShelfRowItem>()
    val selectedShelfRowSource = selectedShelfRow

    /** The rating options the sheet lists. */
    val rateList: LiveData<List<RateModel>> get() = rateModels

    /** The shelf row being rated. */
    val shelfRowItem: LiveData<ShelfRowItem> get() = selectedShelfRow

    /** One-off messages about a posted rating, for the sheet. */
    val rateEvent = MutableLiveData<Event<String>>()

    val stringSource: LocalizedStrings = stringProvider

    /** The sheet's title. */
    val lazyPreferences = lazy { getString(HomeKey.RATING_SHELF.key) }

    /**
     * Reads rateModels once, on first access, and never updates; if it is read before the list is
     * posted, it stays empty.
     */
    val currentRateModels: List<RateModel> by lazy { rateModelsSource.value.orEmpty() }

    init {
        var rateModelsTemp = emptyList<RateModel>().toMutableList()
        val rates = Rates.values()
        // The index from forEachIndexed is the first RateModel argument, in the declaration order
        // of Rates, so the first constant gets 0.
        rates.forEachIndexed { index, rates ->
            val rateModel =  RateModel(index, rates.getRate(), rates.numStars(), rates.getTitle(stringProvider), false)
            rateModelsTemp.add(rateModel)
        }
        // The list is assigned inside a coroutine on viewModelScope rather than directly in init.
        viewModelScope.launch {
            rateModels.value = rateModelsTemp
        }
    }
}
