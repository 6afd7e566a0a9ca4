/*
 * A Hilt view model that exposes library cards as LiveData and implements LocalizedStrings by
 * forwarding each method to the injected string provider. On construction it stores its
 * dependencies and launches fetchAllCards in viewModelScope, so loading begins as soon as the
 * model exists and is cancelled when the model is cleared. Two lazy values are built from label
 * providers that receive this model.
 */
package com.selsanex.ui.viewhelpers.userswitch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsanex.database.repositories.CardsDataSource
import com.selsanex.database.repositories.CardsRepository
import com.selsanex.database.entities.LibraryCard
import java.util.HashMap
import kotlinx.coroutines.launch
import app.userswitch.ActiveUserLabelProvider
import app.userswitch.CloseLabelProvider
import app.userswitch.fetchAllCards
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import storage.UserPreferences

@HiltViewModel
class UserSwitchViewModel @Inject constructor(
    accountStore: CardsDataSource,
    preferenceStorage: LocalizedStringProvider,
    sharedPreferenceStorage: UserPreferences,
) : ViewModel(), LocalizedStrings {

    /**
     * Assigned in init from the CardsDataSource parameter, so that argument must be a
     * CardsRepository.
     */
    internal val accountStore: CardsRepository
    val preferenceStorage: LocalizedStrings

    /**
     * The JvmName makes the Java getter getLibraryCards for the mutable holder, while
     * libraryCardsLive offers a read-only view of the same data.
     */
    @get:JvmName("getLibraryCards")
    val libraryCards: MutableLiveData<List<LibraryCard>> = MutableLiveData()
    val libraryCardsLive: LiveData<List<LibraryCard>> get() = libraryCards

    /**
     * lazy runs each provider once on first access, synchronized by default, and caches the
     * result.
     */
    val userLookupLazy = lazy(ActiveUserLabelProvider(this))
    val cardsLazy = lazy(CloseLabelProvider(this))

    /**
     * Property initializers run before this block, so libraryCards and the lazy values already
     * exist when the coroutine starts. Both fields are assigned before the launch so that
     * fetchAllCards can use them.
     */
    init {
        this.accountStore = accountStore
        this.preferenceStorage = preferenceStorage
        viewModelScope.launch { fetchAllCards() }
    }

    /**
     * This and each override below returns the injected provider's result unchanged.
     */
    override fun getAppName(): String = preferenceStorage.getAppName()
    override fun getString(key: String) = preferenceStorage.getString(key)

    override fun getQuantityString(hashMap: HashMap<PluralCountCategory, String>, number: Int): String {
        return preferenceStorage.getQuantityString(hashMap, number)
    }

    override fun getStringOrDefault(key: String, fallbackValue: String): String {
        return preferenceStorage.getStringOrDefault(key, fallbackValue)
    }

    override fun getSettingString(key: String): String {
        return preferenceStorage.getSettingString(key)
    }

    override fun getLoadingAccessibilityLabel(): String {
        return preferenceStorage.getLoadingAccessibilityLabel()
    }

    override fun getLibraryFullName(): String {
        return preferenceStorage.getLibraryFullName()
    }

    override fun getPluralFloatString(hashMap: HashMap<PluralFloatCategory, String>, number: Float): String {
        return preferenceStorage.getPluralFloatString(hashMap, number)
    }
}
