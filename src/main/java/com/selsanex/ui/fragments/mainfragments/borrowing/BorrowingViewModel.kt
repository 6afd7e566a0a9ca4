package com.selsanex.ui.fragments.mainfragments.borrowing

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsCategory
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsPlatform
import app.analytics.AnalyticsTracker
import app.barcode.NavigationHelper
import app.borrowing.BorrowingListDataModel
import app.borrowing.BorrowingRepository
import app.borrowing.BorrowingRepositoryImpl
import app.features.FeatureRepository
import app.localization.FeatureFlagProvider
import app.localization.LocalizedStrings
import app.localization.LocalizedStringsImpl
import app.storage.SharedPreferenceStorage
import app.strings.SettingsStringKey
import app.viewmodel.LibraryInformationHelper
import app.core.ViewState
import app.network.WebContentApi
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import kotlinx.coroutines.launch

class BorrowingViewModel @ViewModelInject constructor(
    borrowingRepository: BorrowingRepositoryImpl,
    private val webContentApi: WebContentApi,
    private val analyticsTracker: AnalyticsTracker,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    libraryInformationHelper: LibraryInformationHelper,
    featureFlagProvider: FeatureFlagProvider,
    featureRepository: FeatureRepository,
    stringProvider: LocalizedStringsImpl,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(
    featureRepository,
    stringProvider,
    sharedPreferenceStorage
), ClickAction, LocalizedStrings by stringProvider {

    private val repository: BorrowingRepository = borrowingRepository

    /**
     * Read once per ViewModel instance; a later display-name change is not reflected here.
     */
    val titleState: String by lazy { sharedPreferenceStorage.getUserDisplayName() ?: "" }
    val subtitleState: String by lazy { getAccessibilityText() }
    /**
     * The feature flag is read once, on first access.
     */
    val isSwitchVisible: Boolean by lazy { featureFlagProvider.isMultipleAccountsEnabled() }
    val pageState = MutableLiveData<ViewState<BorrowingListDataModel>>(ViewState.Empty)
    /**
     * True for every state except Empty.
     */
    val itemsLiveData = pageState.map { it !is ViewState.Empty }

    private val mediator = MediatorLiveData<BorrowingListDataModel>()
    val pagesLiveData: MediatorLiveData<BorrowingListDataModel> = mediator

    init {
        // Only Success updates the list; other states leave the previous data in place.
        pagesLiveData.addSource(pageState) { state ->
            if (state is ViewState.Success) {
                mediator.value = state.data
            }
        }
        // At creation, accounts load only when multiple accounts are enabled.
        if (isSwitchVisible) {
            loadAccounts()
        }
    }

    fun getAccessibilityText(): String {
        val key = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.getKey()
        val params = hashMapOf("name" to (sharedPreferenceStorage.getUserDisplayName() ?: ""))
        // The signed-in text with the name filled in is followed by the change-account text,
        // separated by a space.
        return "${NavigationHelper.formatString(this, key, params)} ${getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.getKey())}"
    }

    /**
     * A click, such as a retry, reloads the summary.
     */
    override fun onClick() {
        refresh()
    }

    fun refresh() {
        // Each call starts a new load, so overlapping refreshes write in the order they finish.
        viewModelScope.launch {
            pageState.value = repository.getBorrowingSummary()
        }
        // Starts without waiting for the summary load above.
        loadAccounts()
    }

    fun startLoad(value: AnalyticsEvent) {
        analyticsTracker.trackEvent(
            AnalyticsCategory.MY_BORROWING,
            AnalyticsAction.MY_BORROWING_RENDER,
            value,
            AnalyticsPlatform.NATIVE
        )
    }

}
