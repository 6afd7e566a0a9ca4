package com.selsanex.ui.viewhelpers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bib.BibManager
import com.selsanex.core.datamodels.RateModel
import com.selsanex.core.datamodels.Rates
import com.selsanex.core.datamodels.ShelfRowItem
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.network.SearchRepository
import storage.UserPreferences

class RatingViewModel(
    stringProvider: LocalizedStringProvider,
    sharedPreferenceStorage: UserPreferences,
    bibManager: BibManager
) : ViewModel(),LocalizedStrings by stringProvider {

    val sessionStore: SearchRepository = bibManager

    private val rateModels = MutableLiveData<List<RateModel>>()
    val rateModelsSource = rateModels

    private val selectedShelfRow = MutableLiveData<ShelfRowItem>()
    val selectedShelfRowSource = selectedShelfRow

    /**
     * Read once on first access, then fixed. Later changes to rateModels are not seen. If first
     * read before the value is set, it stays empty.
     */
    val currentRateModels: List<RateModel> by lazy { rateModelsSource.value.orEmpty() }

    init {
        var rateModelsTemp = emptyList<RateModel>().toMutableList()
        val rates = Rates.values()
        // The first argument is the position in Rates.values(), so reordering Rates renumbers the
        // models. Every model starts with the last flag false.
        rates.forEachIndexed { index, rates ->
            val rateModel =  RateModel(index, rates.rate, rates.numStars(), rates.getTitle(stringProvider), false)
            rateModelsTemp.add(rateModel)
        }
        // setValue must run on the main thread. viewModelScope dispatches on Main, so the list is
        // published there.
        viewModelScope.launch {
            rateModels.value = rateModelsTemp
        }
    }
}
