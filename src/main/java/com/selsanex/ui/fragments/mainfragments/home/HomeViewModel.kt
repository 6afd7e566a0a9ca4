/*
 * Drives the home screen: it loads the dashboard sections, orders them and exposes them as
 * LiveData, along with the header greeting, the account status badges and the unread system
 * message count. A refresh sets a loading or refreshing indicator, logs the render start and
 * starts a chain of load steps. loadNews, loadBlogs and loadRatingShelves each add to one shared
 * ArrayList and then call the next step, ending in loadSections, which publishes a single
 * ViewState. A MediatorLiveData copies only Success lists from sectionsState into
 * sectionsLiveData, and updateDashboard later patches sectionsLiveData directly. Home
 * customization settings in UserPreferences decide which sections load and, when customization is
 * on, their order.
 */
package com.selsanex.ui.fragments.mainfragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.HomeKey
import app.strings.LocaleFormatter

import app.home.BlogPostsEnabledCheck
import app.home.CheckoutAvailableCheck
import app.home.CheckoutItemsTextProvider
import app.home.CmsEnabledCheck
import app.home.ContentHiddenActionTextProvider
import app.home.ContentHiddenMessageProvider
import app.home.ContentHiddenTitleProvider
import app.home.HomeCustomizationEnabledCheck
import app.home.HomeScreenListsSwapEnabledCheck
import app.home.HomeSearchKeysProvider
import app.home.LibraryBrandingGetter
import app.home.LibraryCmsUrlGetter
import app.home.LibraryLocalizedMessagesGetter
import app.home.MultipleAccountsEnabledCheck
import app.home.NewsEnabledCheck
import app.home.SolvoNiaEnabledCheck
import app.home.getAccountData
import app.home.getOnlineResources
import app.home.getStats

import app.localization.CustomLinks
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.localization.LocalizedStrings

import app.core.LibraryInformationHolder
import app.core.ViewState

import app.network.SearchRepository
import app.network.WebContentApi

import com.selsanex.database.repositories.CardsRepository

import app.analytics.AnalyticsEventStage
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType

import app.barcode.NavigationHelper
import app.extensions.isRead

import storage.UserPreferences

import dashboard.DashboardSectionBuilder

import com.bc.analytics.AnalyticsManager
import com.selsanex.core.datamodels.AccountStatus
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.WebCard
import com.selsanex.core.datamodels.webcontent.WebContentType
import com.selsanex.surreypl.R
import com.selsanex.ui.fragments.webcontent.WebContentFragment
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. LocalizedStrings calls made on this view model are
 * delegated to stringProvider. onClick below is the ClickAction handler.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    stringProvider: LocalizedStrings,
    private val customLinksRepository: CustomLinks,
    val webContentRepository: WebContentApi,
    private val shelvesRepository: SearchRepository,
    val sharedPreferenceStorage: UserPreferences,
    val libraryInfoProvider: LibraryInformationHolder,
    val featureFlagProvider: FeatureToggles,
    private val analyticsTracker: AnalyticsTracker,
    analyticsManager: AnalyticsManager,
    val localeProvider: LocaleFormatter,
    val dashboardStorage: CardsRepository
) : ViewModel(), ClickAction, LocalizedStrings by stringProvider {

    /**
     * Each getter or check object is passed to lazy as its initializer. It gets a reference to
     * this view model during construction, but it is only evaluated on first read, and the result
     * is then kept for the view model's life.
     */
    val libraryBranding by lazy(LibraryBrandingGetter(this))
    val libraryCmsUrl by lazy(LibraryCmsUrlGetter(this))
    val homeSearchKeys by lazy(HomeSearchKeysProvider(stringProvider))
    val localizedMessages by lazy(LibraryLocalizedMessagesGetter(this))
    /** The library's own messages (format and list names), as the cards read them. */
    val localizedStrings: LiveData<Map<String, String>?> by lazy {
        // Filled once, from the library information, on first access. Missing library information
        // or a missing message map gives a null value.
        MutableLiveData(libraryInfoProvider.getLibraryInformation()?.localizedMessages)
    }
    val contentHiddenTitle by lazy(ContentHiddenTitleProvider(this))
    val contentHiddenMessage by lazy(ContentHiddenMessageProvider(this))
    val contentHiddenActionText by lazy(ContentHiddenActionTextProvider(this))

    /**
     * True while a silent refresh is running. loadSections and each error path in the load steps
     * set it back to false.
     */
    val isRefreshing = MutableLiveData(false)
    /**
     * This is the same object as isRefreshing, not a copy, so a write through either name is seen
     * through both.
     */
    val isRefreshingLive = isRefreshing

    /**
     * Starts as Empty. refresh sets Loading, loadSections sets Success, and the load steps set an
     * ActionButton error state.
     */
    val sectionsState = MutableLiveData<ViewState<List<DashboardSection>>>(
        ViewState.Empty
    )
    /**
     * Mapping with an identity function gives a read-only view typed as Any. Like any map result,
     * it only follows sectionsState while it has an active observer.
     */
    val stateLiveData: LiveData<Any> = sectionsState.map { it }

    val dashboardDataModel = MutableLiveData<DashboardDataModel>()
    val dashboardDataLiveData = dashboardDataModel

    /**
     * Holds only successful section lists. It is fed from sectionsState in init and overwritten by
     * updateDashboard.
     */
    val sectionsLiveData = MediatorLiveData<List<DashboardSection>>()
    val sections = sectionsLiveData
    /** The sections last shown, shown again when a reload fails. */
    val cachedSections = sectionsLiveData

    /**
     * Set only by updateSystemMessageCount.
     */
    val systemMessageCount = MutableLiveData<Int>()

    /**
     * Holds the greeting text, or null when the settings hide the greeting section.
     */
    val labelState = MutableLiveData<String>()
    val labelStateLiveData = labelState
    /** The header's title, under the name the personalised title sets it by. */
    val accountStatusLiveData = labelState

    val checkoutItemsText by lazy(CheckoutItemsTextProvider(this))
    val multipleAccountsEnabled by lazy(MultipleAccountsEnabledCheck(this))
    val checkoutAvailable by lazy(CheckoutAvailableCheck(this))
    val solvoNiaEnabled by lazy(SolvoNiaEnabledCheck(this))
    private val cmsEnabled by lazy(CmsEnabledCheck(this))
    private val blogPostsEnabled by lazy(BlogPostsEnabledCheck(this))
    private val newsEnabled by lazy(NewsEnabledCheck(this))
    private val homeCustomizationEnabled by lazy(HomeCustomizationEnabledCheck(this))
    private val homeScreenListsSwapEnabled by lazy(HomeScreenListsSwapEnabledCheck(this))

    /**
     * The count value is not used, so every change yields the same looked-up text. Whether the
     * label shows is decided by systemMessageCountVisible.
     */
    val systemMessageCountLabel = systemMessageCount.map { getString(HomeKey.ONE_SYSTEM_MESSAGE.key) }
    val systemMessageCountVisible = systemMessageCount.map { it > 0 }

    /**
     * Every badge label and visibility flag below is derived from this value, so none of them
     * emits anything until the first status is set.
     */
    val accountStatus = MutableLiveData<AccountStatus>()

    val overdueAccessibilityLabel = accessibilityLabelLiveData(
        HomeKey.OVERDUE_ACCESSIBILITY_LABEL
    ) { it.overdueItemsCount() }
    val dueSoonAccessibilityLabel = accessibilityLabelLiveData(
        HomeKey.DUE_SOON_ACCESSIBILITY_LABEL
    ) { it.dueSoonItemsCount() }
    val readyAccessibilityLabel = accessibilityLabelLiveData(
        HomeKey.READY_ACCESSIBILITY_LABEL
    ) { it.readyForPickupCount() }
    val feeOwedAccessibilityLabel = accessibilityLabelLiveData(
        HomeKey.FEE_OWED_ACCESSIBILITY_LABEL
    ) { it.feesOwedValue() }

    val overdueVisible = accountStatus.map { it.overdueItemsCount() > 0 }
    val dueSoonVisible = accountStatus.map { it.dueSoonItemsCount() > 0 }
    val readyVisible = accountStatus.map { it.readyForPickupCount() > 0 }
    /**
     * Fees are compared as a Float, so any positive amount shows the fee badge, e.g. 0.01.
     */
    val feeOwedVisible = accountStatus.map { it.feesOwedValue() > 0.0f }

    val overdueLabel = labelLiveData(HomeKey.OVERDUE_LABEL)
    val dueSoonLabel = labelLiveData(HomeKey.DUE_SOON_LABEL)
    val readyLabel = labelLiveData(HomeKey.READY_LABEL)
    val feeOwedLabel = labelLiveData(HomeKey.FEE_OWED_LABEL)

    init {
        viewModelScope.launch {
            labelState.value = (
                if (isSectionEnabled(HomeKey.GREETING)) getString(HomeKey.GREETING.key) else null
            )
        }
        // Only Success states are copied. Loading and error states therefore leave the previous
        // sections in sectionsLiveData.
        sections.addSource(sectionsState) { state ->
            if (state is ViewState.Success) {
                sectionsLiveData.value = state.result
            }
        }
        // The first load replaces the content with the Loading state rather than showing the
        // refresh indicator.
        refresh(silently = false, hasInternetConnection = false)
    }

    /**
     * The looked-up text is used as a format pattern, with the value from the status as its only
     * argument. String.format applies the default locale.
     */
    private fun accessibilityLabelLiveData(
        key: HomeKey,
        value: (AccountStatus) -> Any
    ): LiveData<String> = accountStatus.map { accountStatus ->
        String.format(getString(key.key), value(accountStatus))
    }

    /**
     * The status itself is ignored. Mapping from accountStatus only holds back the fixed label
     * until a status arrives, and repeats it on each update.
     */
    private fun labelLiveData(key: HomeKey): LiveData<String> = accountStatus.map {
        getString(key.key)
    }

    /**
     * The greeting is worked out again on every refresh, so a change to the customization settings
     * reaches the header.
     */
    fun refresh(silently: Boolean, hasInternetConnection: Boolean) {
        viewModelScope.launch {
            labelState.value = (
                if (isSectionEnabled(HomeKey.GREETING)) getString(HomeKey.GREETING.key) else null
            )
        }
        when {
            // When hasInternetConnection is true, neither indicator changes and the current
            // content stays on screen. Otherwise a silent refresh shows only the refresh
            // indicator, and a normal refresh replaces the content with Loading.
            hasInternetConnection -> Unit
            silently -> this.isRefreshing.value = true
            else -> sectionsState.value = ViewState.Loading
        }
        // Only the start stage is logged here.
        logHomeRender(AnalyticsEventStage.START)
        viewModelScope.launch {
            // Steps run as a chain: borrowing counts, dashboard and system message count, then
            // for-later shelf, online resources, news, blogs, rating shelves and finally
            // loadSections. Each step adds to the same list and calls the next, so only
            // loadSections publishes the collected sections.
            getStats(this@HomeViewModel)
        }
    }

    fun logHomeRender(event: AnalyticsEventStage) = analyticsTracker.logEvent(
        AnalyticsScreen.HOME,
        SearchEventType.HOME_RENDER,
        event,
        EventSource.NATIVE
    )

    /**
     * This is the last step of the chain. It adds the custom links, orders everything, publishes
     * one Success state and then clears the refresh indicator.
     */
    private fun loadSections(sections: ArrayList<DashboardSection>) {
        if (isSectionEnabled(HomeKey.LINKS)) {
            val customLinks = customLinksRepository.getCustomLinks()
            // A null or empty link list gives no section at all, rather than an empty one.
            val data = customLinks
                ?.takeIf {it.isNotEmpty()}
                ?.let { customLinksList ->
                    DashboardData(list = customLinksList)
                }

            // The enum ordinal becomes the default position, which is used when the customization
            // settings give no usable position.
            val customLinksSection = data?.let {
                DashboardSection(
                    DashboardSectionType.CUSTOM_LINKS,
                    HomeKey.LINKS.key,
                    listOf(it),
                    position = DashboardSectionType.CUSTOM_LINKS.ordinal
                )
            }
            customLinksSection?.let {
                sections.add(it)
            }
        }
        sectionsState.value = (
            ViewState.Success(
                sections.sortedBy {
                    // Enum values sort in declaration order, which is the base order for every
                    // branch below.
                    it.type
                }.run {
                    when {
                        // Fixed section order when the home screen lists are swapped
                        homeScreenListsSwapEnabled && !homeCustomizationEnabled -> {
                            // Takes the first section of each listed type, in this sequence, and
                            // drops any type that is missing. Sections of a type that is not
                            // listed here are left out of the result.
                            listOf(
                                firstOrNull { it.type == DashboardSectionType.STAFF_LIST },
                                firstOrNull { it.type == DashboardSectionType.EVENTS },
                                firstOrNull { it.type == DashboardSectionType.FOR_LATER_SHELF },
                                firstOrNull { it.type == DashboardSectionType.BIBS },
                                firstOrNull { it.type == DashboardSectionType.ON_ORDER },
                                firstOrNull { it.type == DashboardSectionType.CUSTOM_LINKS },
                                firstOrNull { it.type == DashboardSectionType.ONLINE_RESOURCES },
                                firstOrNull { it.type == DashboardSectionType.BLOGS },
                                firstOrNull { it.type == DashboardSectionType.NEWS }
                            ).mapNotNull { it }
                        }
                        homeCustomizationEnabled -> {
                            // Each section looks up its saved position by header key. A missing
                            // entry or a negative position keeps the section's own position: a
                            // saved 2 moves it to 2, while -1 keeps its default ordinal.
                            this.map { section ->
                                val position = sharedPreferenceStorage
                                    .homeCustomizationSettings
                                    .orEmpty()
                                    .firstOrNull {
                                        it.header == section.headerKey(section.type)
                                    }?.position
                                // apply changes the section objects in place, so the new position
                                // stays on the same instances that go on to be published.
                                section.apply {
                                    this.position = position?.takeIf { pos -> pos > -1 }
                                        ?: section.position
                                }
                            }
                                .sortedBy {
                                    // sortedBy is stable, so sections with equal positions keep
                                    // their type order.
                                    it.position
                                }
                        }
                        else -> this
                    }
                }
            )
        )
        isRefreshing.value = false
    }

    // A section is shown unless the home customization settings hide it
    private fun isSectionEnabled(headerKey: HomeKey) = sharedPreferenceStorage.homeCustomizationSettings.orEmpty()
        .firstOrNull {
            // The first matching entry decides. A section with no entry, or with no settings at
            // all, counts as visible.
            it.header == headerKey
        }?.let {
            it.isVisible
        } ?: true

    /**
     * An error without retry publishes the error state and stops the chain, so the sections
     * gathered so far are not shown. With retry, the failure is skipped and the chain goes on.
     */
    fun loadNews(sections: ArrayList<DashboardSection>, withRetry: Boolean) {
        // Both the user's setting and the news flag must be on. Otherwise this step is skipped,
        // and the chain goes on with the same withRetry.
        if (isSectionEnabled(HomeKey.NEWS) && newsEnabled) {
            viewModelScope.launch {
                val outcome = webContentRepository.searchWebContent(
                    webContentType = WebContentType.NEWS,
                    order = WebContentFragment.SortingOrder.RECENT.value
                )
                when (outcome) {
                    is Outcome.Success -> {
                        // The success value is cast to WebCard. An empty result adds no section.
                        val newsDashboardSection =
                            (outcome.value as WebCard).createDashboardSection(WebContentType.NEWS)
                        if (newsDashboardSection.list.isNotEmpty()) {
                            sections.add(newsDashboardSection)
                        }
                        // The next step is called from inside this coroutine, so blogs only start
                        // after the news request has finished.
                        loadBlogs(sections, withRetry)
                    }
                    is Outcome.Error -> {
                        if (!withRetry) {
                            sectionsState.value = (buildErrorState(outcome.value as ApiError))
                            isRefreshing.value = false
                        } else {
                            loadBlogs(sections, true)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            loadBlogs(sections, withRetry)
        }
    }

    /**
     * Works the same way as loadNews, but for blog posts, and goes on to loadRatingShelves.
     */
    private fun loadBlogs(sections: ArrayList<DashboardSection>, withRetry: Boolean) {
        if (isSectionEnabled(HomeKey.BLOG_POSTS) && blogPostsEnabled) {
            viewModelScope.launch {
                val outcome = webContentRepository.searchWebContent(
                    webContentType = WebContentType.BLOGS,
                    order = WebContentFragment.SortingOrder.RECENT.value
                )
                when (outcome) {
                    is Outcome.Success -> {
                        val blogsDashboardSection =
                            (outcome.value as WebCard).createDashboardSection(WebContentType.BLOGS)
                        if (blogsDashboardSection.list.isNotEmpty()) {
                            sections.add(blogsDashboardSection)
                        }
                        loadRatingShelves(sections, withRetry)
                    }
                    is Outcome.Error -> {
                        if (!withRetry) {
                            sectionsState.value = (buildErrorState(outcome.value as ApiError))
                            isRefreshing.value = false
                        } else {
                            loadRatingShelves(sections, true)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            loadRatingShelves(sections, withRetry)
        }
    }

    fun loadRatingShelfOrNews(sections: ArrayList<DashboardSection>, withRetry: Boolean) {
        // With the CMS on and online resources shown, they load first and then go on to news;
        // otherwise news loads directly.
        if (cmsEnabled) {
            if (isSectionEnabled(HomeKey.ONLINE_RESOURCES)) {
                viewModelScope.launch {
                    getOnlineResources(this@HomeViewModel, sections, withRetry)
                }
            } else {
                loadNews(sections, withRetry)
            }
        } else {
            loadNews(sections, withRetry)
        }
    }

    /**
     * When the for-later shelf is shown, getAccountData carries the chain on. When it is hidden,
     * the chain continues with withRetry forced to true, so later failures are skipped instead of
     * shown.
     */
    fun loadForLaterShelf(
        sections: ArrayList<DashboardSection>,
        withRetry: Boolean
    ) {
        if (isSectionEnabled(HomeKey.FOR_LATER_SHELF)) {
            viewModelScope.launch {
                getAccountData(sections, withRetry)
            }
        } else {
            loadRatingShelfOrNews(sections, true)
        }
    }

    /**
     * Stores the new model, rebuilds the dashboard-backed sections and swaps them into the
     * sections on screen. sectionsState and the refresh indicator are left untouched.
     */
    fun updateDashboard(
        dashboardDataModel: DashboardDataModel,
        withRetry: Boolean
    ) {
        this.dashboardDataModel.value = dashboardDataModel
        // Events sections are only built when withRetry is true and the library information says
        // events are enabled. Missing library information counts as disabled.
        val dashboardSections = DashboardSectionBuilder(
            dashboardDataModel,
            this,
            sharedPreferenceStorage.preferredEventFilters,
            sharedPreferenceStorage.homeCustomizationSettings
        ).buildSections(withRetry && (libraryInfoProvider.getLibraryInformation()?.isEventsEnabled ?: false))
        val hasEvents = dashboardSections.any { it.type == DashboardSectionType.EVENTS }
        // If the rebuild has no events section, any events section on screen is removed. Rebuilt
        // sections whose type is not already on screen are not added. For example, on-screen
        // [EVENTS, BIBS] with a rebuild holding only BIBS becomes the rebuilt [BIBS].
        val preEvents = (if (hasEvents) {
            sections.value
        } else {
            sections.value?.filterNot { it.type == DashboardSectionType.EVENTS }
        }).orEmpty()
        // Keep the current order and replace the sections that were rebuilt
        val updatedSections = dashboardSections.associateBy { it.type }.let { rebuilt ->
            preEvents.map { rebuilt[it.type] ?: it }
        }
        sectionsLiveData.value = updatedSections
    }

    /**
     * Runs a full reload with the Loading state, the same as the first load.
     */
    override fun onClick() {
        refresh(silently = false, hasInternetConnection = false)
    }

    /**
     * A null brand gives no label. Otherwise the brand fills the format placeholder of the
     * accessibility text.
     */
    fun viewAllNewContentLabel(brand: String?): String? {
        return brand?.let {
            NavigationHelper.formatString(
                this, HomeKey.VIEW_ALL_NEW_CONTENT_ACTION_ACCESSIBILITY_LABEL.key,
                mapOf("format" to it)
            )
        }
    }

    /**
     * Only online resources and events have a view-all label; every other type gets null.
     */
    fun viewAllLabel(section: DashboardSection): String? = when (section.type) {
        DashboardSectionType.ONLINE_RESOURCES -> {
            HomeKey.ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL
        }
        DashboardSectionType.EVENTS -> {
            HomeKey.VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL
        }
        else -> null
    }?.key?.let { getString(it) }

    /**
     * Counts the messages not found in the stored read list. With no dashboard model or no message
     * list, the count is 0. Because it reads dashboardDataLiveData, the count reflects the model
     * last passed to updateDashboard.
     */
    fun updateSystemMessageCount() {
        systemMessageCount.value = (
            dashboardDataLiveData.value
                ?.systemMessagesList
                ?.count {
                    !it.isRead(sharedPreferenceStorage.readMessages)
                } ?: 0
        )
    }

    /**
     * The rating shelves step needs both the feature flag and the section setting. Shelf info adds
     * a section only when validToDisplay allows it. Success and a retried error both continue to
     * loadSections, while an error without retry shows the error state instead.
     */
    fun loadRatingShelves(sections: ArrayList<DashboardSection>, withRetry: Boolean) {
        if(featureFlagProvider.isFeatureEnabled(LibraryFeature.RATE_SHELVES) && isSectionEnabled(HomeKey.RATING_SHELF)) {
            viewModelScope.launch {
                val outcome = shelvesRepository.getShelvesInfo()
                when (outcome) {
                    is Outcome.Success -> {
                        val shelvesInfo = outcome.value as ShelvesInfo
                        if (shelvesInfo.validToDisplay(sharedPreferenceStorage))
                            sections.add(
                                shelvesInfo.createDashboardSection(sharedPreferenceStorage)
                            )
                        loadSections(sections)
                    }
                    is Outcome.Error -> {
                        if (!withRetry) {
                            sectionsState.value = (buildErrorState(outcome.value as ApiError))
                            isRefreshing.value = false
                        } else {
                            loadSections(sections)
                        }
                    }
                    else -> {}
                }
            }
        } else {
            loadSections(sections)
        }
    }

    /**
     * Builds the error view from the resolved error message and the alert icon. The refresh
     * tooltip is left out for session errors.
     */
    fun buildErrorState(apiError: ApiError) = ViewState.ActionButton(
        apiError.resolve(this),
        R.drawable.ic_error_alert,
        tooltip = if (!apiError.isSessionError()) getString(ErrorStringKey.REFRESH_BUTTON.key) else null
    )
}
