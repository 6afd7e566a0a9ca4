/*
 * Holds the borrowing screen's state and starts its loads and analytics. refresh launches a fetch
 * in the view model scope and restyles the avatar. pageState feeds a mediator that republishes
 * only Success results as pagesLiveData, so the list keeps its last content while other states
 * pass through. The title and accessibility strings are built from the stored display name and
 * localized strings, and several of them are computed lazily only once.
 */
package com.selsanex.ui.fragments.mainfragments.borrowing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import app.barcode.NavigationHelper
import app.borrowing.BorrowingFetchDataCoroutine
import app.borrowing.BorrowingListDataModel
import app.borrowing.BorrowingModelMapper
import app.borrowing.BorrowingRepository
import app.borrowing.BorrowingRepositoryImpl
import app.borrowing.BorrowingTitleSupplier
import app.borrowing.MultipleAccountsPredicate
import app.core.LibraryInformationHolder
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.strings.LocaleFormatter
import app.strings.SettingsStringKey
import com.selsanex.database.repositories.CardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import storage.UserPreferences
import app.core.ViewState
import app.network.WebContentApi
import com.bc.analytics.AnalyticsManager
import com.selsanex.ui.fragments.shared.BaseViewModel
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction
import kotlinx.coroutines.launch

@HiltViewModel
class BorrowingViewModel @Inject constructor(
    val borrowingRepository: BorrowingRepositoryImpl,
    private val webContentApi: WebContentApi,
    private val analyticsTracker: AnalyticsTracker,
    sharedPreferenceStorage: UserPreferences,
    libraryInformationHelper: LibraryInformationHolder,
    featureFlagProvider: FeatureToggles,
    featureRepository: CardsRepository,
    stringProvider: LocalizedStringProvider,
    analyticsManager: AnalyticsManager,
    localeFormatter: LocaleFormatter,
) : BaseViewModel(
    featureRepository,
    stringProvider,
    sharedPreferenceStorage
), ClickAction, LocalizedStrings by stringProvider {

    /**
     * Keeps the concrete repository behind its interface type for use inside this class.
     */
    private val repository: BorrowingRepository = borrowingRepository

    /** Builds the summary rows: it holds the toggles, locale and strings they are made with. */
    val navigationFlow = BorrowingModelMapper(featureFlagProvider, localeFormatter, stringProvider)

    /**
     * Read once on first use and fixed afterwards; an unset name becomes an empty string.
     */
    val titleState: String by lazy { sharedPreferenceStorage.userDisplayName ?: "" }
    val subtitleState: String by lazy { getAccessibilityText() }
    /** The screen's title, looked up once. */
    val title = lazy(BorrowingTitleSupplier(this))
    /**
     * First evaluated in init and cached for the life of the view model.
     */
    val isSwitchVisible: Boolean by lazy(MultipleAccountsPredicate(featureFlagProvider))
    /**
     * Starts as Empty, so itemsLiveData reads false until another state is set.
     */
    val pageState = MutableLiveData<ViewState<BorrowingListDataModel>>(ViewState.Empty)
    val itemsLiveData = pageState.map { it !is ViewState.Empty }

    private val mediator = MediatorLiveData<BorrowingListDataModel>()
    val pagesLiveData: MediatorLiveData<BorrowingListDataModel> = mediator

    init {
        // Only Success states are forwarded; any other state leaves the last published list in
        // place.
        pagesLiveData.addSource(pageState) { state ->
            if (state is ViewState.Success) {
                mediator.value = state.result
            }
        }
        // The avatar is styled at creation only when switching is visible, while refresh styles it
        // unconditionally.
        if (isSwitchVisible) {
            getAvatarStyle()
        }
    }

    fun getAccessibilityText(): String {
        val key = SettingsStringKey.SIGNED_IN_ACCESSIBILITY_TEXT.getKey()
        val params = hashMapOf("name" to (sharedPreferenceStorage.userDisplayName ?: ""))
        // Joins the formatted signed-in text, with the name or an empty string, to the
        // change-account text, separated by one space.
        return "${NavigationHelper.formatString(this, key, params)} ${getString(SettingsStringKey.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.getKey())}"
    }

    /**
     * The bound click action acts as a retry that repeats the full refresh.
     */
    override fun onClick() {
        refresh()
    }

    fun refresh() {
        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            BorrowingFetchDataCoroutine(this@BorrowingViewModel)()
        }
        // Runs straight away without waiting for the launched fetch to finish.
        getAvatarStyle()
    }

    fun startLoad(value: AnalyticsEvent2) {
        // The event records the borrowing screen and render type, the caller's value and a native
        // source.
        analyticsTracker.track(
            AnalyticsScreen.MY_BORROWING,
            SearchEventType.MY_BORROWING_RENDER,
            value,
            EventSource.NATIVE
        )
    }

}
