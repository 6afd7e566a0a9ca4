package com.selsanex.ui.viewhelpers.userswitch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cards.CardsDataSource
import cards.CardsRepository
import com.selsanex.database.entities.LibraryCard
import java.util.HashMap
import kotlinx.coroutines.launch
import loaders.CardsInitializer
import loaders.UserLookupInitializer
import loaders.UserSwitchLoader
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import storage.UserPreferences

/**
 * Every LocalizedStrings member forwards to preferenceStorage unchanged.
 */
class UserSwitchViewModel(
    accountStore: CardsDataSource,
    preferenceStorage: LocalizedStringProvider,
    sharedPreferenceStorage: UserPreferences,
) : ViewModel(), LocalizedStrings {

    private val accountStore: CardsRepository
    val preferenceStorage: LocalizedStrings

    /**
     * Keeps the JVM getter name getLibraryCards for callers outside Kotlin.
     */
    @get:JvmName("getLibraryCards")
    val libraryCards: MutableLiveData<List<LibraryCard>> = MutableLiveData()
    /**
     * Exposes the same data as read-only LiveData, so observers cannot post through this property.
     */
    val libraryCardsLive: LiveData<List<LibraryCard>> get() = libraryCards

    /**
     * Both values are built on first access, not at construction.
     */
    val userLookupLazy = lazy(UserLookupInitializer(this))
    val cardsLazy = lazy(CardsInitializer(this))

    init {
        this.accountStore = accountStore
        this.preferenceStorage = preferenceStorage
        // Launched last so both fields are assigned before the loader runs, which can be
        // immediate. It is cancelled when viewModelScope is cleared.
        viewModelScope.launch(block = UserSwitchLoader(this))
    }

    override val appName: String
        get() = preferenceStorage.appName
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
