package com.selsanex.ui.fragments.mainfragments.shelves

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.bc.analytics.AnalyticsManager
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction

import app.bib.BibManager

import app.dashboard.DashboardManagerImpl

import extensions.formatLocalized

import kotlinx.coroutines.launch

import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings

import storage.UserPreferences

import repository.BibDataSource
import repository.DashboardDataSource

import sources.SourceStatusDataSource

import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import app.core.ViewState

import app.strings.SettingsStringKey

/**
 * Holds shelves state for the shelves screen; onClick refetches shelves info.
 */
class ElriFenViewModel(
    preferenceStore: LocalizedStringProvider,
    repository: DashboardManagerImpl,
    apiService: BibManager,
    authRepository: LibraryInformationHolderImpl,
    val sharedPreferenceStorage: UserPreferences,
    analyticsManager: AnalyticsManager,
    featureFlagProvider: FeatureToggles,
    sourceStatusDataSource: SourceStatusDataSource
):
    BaseViewModel(sourceStatusDataSource, preferenceStore, sharedPreferenceStorage),
    LocalizedStrings by preferenceStore, ClickAction {

    val preferenceStore: LocalizedStrings = preferenceStore
    val repository: DashboardDataSource = repository
    val apiService: BibDataSource = apiService
    val authRepository: LibraryInformationHolder = authRepository

    val nameLookup: String? by lazy { sharedPreferenceStorage.getDisplayName() }

    private val _shelvesState: MutableLiveData<ViewState<ShelvesInfo>> =
        MutableLiveData(ViewState.Empty)
    /**
     * Exposed as mutable so the fragment can set Loading before a fetch.
     */
    val shelvesState:
        MutableLiveData<ViewState<ShelvesInfo>> get() = _shelvesState

    /**
     * Emits the shelves data only for Success; every other state emits null.
     */
    val shelvesSummary: LiveData<Any?> =
        Transformations.map(_shelvesState) { state ->
            if (state is ViewState.Success) state.data else null
        }

    /**
     * The toggle is read once per view model instance.
     */
    val autoLoadEnabled: Boolean by lazy { featureFlagProvider.isAutoLoadEnabled() }

    var shelvesInfo: ShelvesInfo? = null

    /**
     * Computed once on first access; if shelvesInfo is still null then, this stays null.
     */
    val shelfDataLookup: String? by lazy { shelvesInfo?.rawJSON }

    /**
     * Built once, so later shelvesInfo updates never change these descriptions.
     */
    val sourceLookup: Map<String, String?> by lazy {
        mapOf(
            "GoodReadDesc" to shelfDataLookup.goodReadsDesc(),
            "OverDriveDesc" to shelfDataLookup.overDriveDesc(),
            "NoSource" to shelfDataLookup.bcDesc(),
        )
    }

    private val _dashboardSectionState = MutableLiveData<DashboardSection>()
    val dashboardSectionState = _dashboardSectionState

    init {
        MutableLiveData<Any>()
        // With auto load on, loading starts when the view model is created, before any view
        // exists.
        if (autoLoadEnabled) {
            loadShelves()
        }
    }

    override fun onClick() {
        viewModelScope.launch {
            val shelves = repository.getShelvesInfo()
            // The field is set before the state changes so observers of the state can read it.
            shelvesInfo = shelves
            _shelvesState.value = ViewState.Success(shelves)
        }
    }

    /**
     * Recomputed on every read, so a changed display name is picked up; a missing name becomes
     * empty. The two localized texts are joined with no separator.
     */
    val accessibilityTitle: String
        get() {
            val key = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.key
            val args = hashMapOf("name" to (sharedPreferenceStorage.getDisplayName() ?: ""))
            return preferenceStore.formatLocalized(key, args) +
                preferenceStore.getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        }
}
