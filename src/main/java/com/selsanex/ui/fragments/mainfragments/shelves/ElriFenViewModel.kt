/*
 * Holds the shelves tab's state for the activity's lifetime: a shelves ViewState, the dashboard
 * section, and values read once on first access, such as the display name, the multiple-accounts
 * flag and the localized messages. onClick launches loadShelves in viewModelScope, so the load
 * stops when the view model is cleared. When autoLoadEnabled is true, init already fetches the
 * avatar style, and the fragment's onViewCreated requests it again. accessibilityTitle is rebuilt
 * on each read from the stored name and localized strings.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.bc.analytics.AnalyticsManager
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction

import app.bib.BibManager

import app.dashboard.DashboardManagerImpl

import app.barcode.NavigationHelper
import app.elrifen.LocalizedMessagesProvider
import app.elrifen.MultipleAccountsProvider
import app.elrifen.ShelvesKeySupplier
import app.elrifen.loadShelves
import app.network.SearchRepository
import com.selsanex.database.repositories.CardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

import storage.UserPreferences

import app.core.LibraryInformationHolder
import app.core.ViewState

import app.strings.SettingsStringKey

@HiltViewModel
class ElriFenViewModel @Inject constructor(
    preferenceStore: LocalizedStringProvider,
    repository: DashboardManagerImpl,
    apiService: BibManager,
    authRepository: LibraryInformationHolder,
    sharedPreferenceStorage: UserPreferences,
    analyticsManager: AnalyticsManager,
    featureFlagProvider: FeatureToggles,
    sourceStatusDataSource: CardsRepository
):
    BaseViewModel(sourceStatusDataSource, preferenceStore, sharedPreferenceStorage),
    LocalizedStrings by preferenceStore, ClickAction {

    /**
     * Constructor arguments are re-exposed as public properties, so that helpers given this view
     * model, such as loadShelves, can reach them.
     */
    val preferenceStore: LocalizedStrings = preferenceStore
    val repository: DashboardManagerImpl = repository
    /**
     * Typed as SearchRepository, so only that interface's members are reachable through this
     * property.
     */
    val apiService: SearchRepository = apiService
    val authRepository: LibraryInformationHolder = authRepository

    /**
     * Read from preferences once; later changes to the stored name do not reach this value.
     */
    val nameLookup: String? by lazy { sharedPreferenceStorage.userDisplayName }

    /**
     * Starts as Empty, which the fragment turns into Loading on its first view creation.
     */
    private val _shelvesState: MutableLiveData<ViewState<ShelvesInfo>> =
        MutableLiveData(ViewState.Empty)
    /**
     * Exposed as mutable so the fragment can post Loading itself.
     */
    val shelvesState:
        MutableLiveData<ViewState<ShelvesInfo>> get() = _shelvesState

    /**
     * The shelves' state as the screen shows it: loading, the shelves, or an error.
     */
    val shelvesSummary: LiveData<ViewState<ShelvesInfo>> = _shelvesState.map { it }

    /**
     * The MultipleAccountsProvider delegate is evaluated once, on first access, which init forces.
     */
    val autoLoadEnabled: Boolean by lazy(MultipleAccountsProvider(featureFlagProvider))

    var shelvesInfo: ShelvesInfo? = null

    /** The screen's title, looked up on first access. */
    val shelfDataLookup = lazy(ShelvesKeySupplier(this))

    /**
     * The library's localized messages the carousels show, read once; empty without library
     * information.
     */
    @Suppress("UNCHECKED_CAST")
    val sourceLookup: Map<String, String> by lazy { LocalizedMessagesProvider(this)() as Map<String, String>? ?: emptyMap() }

    /**
     * Has no initial value, so observers receive nothing until a section is posted.
     */
    private val _dashboardSectionState = MutableLiveData<DashboardSection?>()
    val dashboardSectionState = _dashboardSectionState

    init {
        MutableLiveData<Any>()
        // Reading autoLoadEnabled here fixes the flag for this view model's lifetime.
        if (autoLoadEnabled) {
            getAvatarStyle()
        }
    }

    override fun onClick() {
        // Sets shelvesInfo before the state changes, so observers of the state can read it.
        viewModelScope.launch { loadShelves(this@ElriFenViewModel) }
    }

    val accessibilityTitle: String
        get() {
            val key = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key
            // A null display name is formatted as "", so the message is still built.
            val args = hashMapOf("name" to (sharedPreferenceStorage.userDisplayName ?: ""))
            // The signed-in text and the change-account text are joined with no separator between
            // them.
            return NavigationHelper.formatString(preferenceStore, key, args) +
                preferenceStore.getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        }
}
