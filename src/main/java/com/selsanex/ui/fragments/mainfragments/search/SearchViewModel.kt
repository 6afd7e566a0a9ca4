/*
 * Runs catalog searches for a search screen and publishes their state as LiveData for the view to
 * bind. A query or pagination action becomes a SearchRequest, and pages already loaded are served
 * from a page cache. Other pages are fetched from the repository in a coroutine. resultsState is
 * the main state: searchResults mirrors only its Success values, and currentPage and isSearching
 * are derived from those. lastRequest is shared by three paths: it is the base for the next page,
 * the check that drops stale responses, and the request that onClick retries. A "did you mean"
 * suggestion from the response is offered when a search finds nothing. Tapping it runs that query
 * as a new search.
 */
package com.selsanex.ui.fragments.mainfragments.search

import app.banner.NavigationIcon

import android.util.SparseArray

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl

import com.bc.analytics.AnalyticsManager
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.core.datamodels.pageRange
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.surreypl.R
import com.selsanex.ui.viewhelpers.bindingadapters.ClickAction

import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.LocaleFormatter
import app.strings.SearchStringKey

import java.util.HashMap

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.localization.formatInteger
import app.localization.LibraryFeature

import app.bib.BibManager

import app.search.ui.PaginationAction
import app.search.ui.SearchPlaceholderMapper
import app.search.ui.SearchTypeAccessibilityMapper
import app.search.ui.RemoveSavedSearchDialogProvider
import app.search.ui.PaginationControls
import app.search.ui.SearchEvent
import app.search.ui.SearchSource
import app.search.ui.SearchSuggestion
import app.search.ui.SearchType

import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory

import app.core.ActionKind
import app.core.Event
import app.core.LibraryInformationHolder
import app.core.ViewState

import storage.UserPreferences

import app.barcode.NavigationHelper

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsScreen
import app.analytics.SearchEventType
import app.analytics.AnalyticsEventStage as EventPhase
import app.analytics.EventSource

/**
 * Tapping an empty-result or error button calls onClick through ClickAction. The string and banner
 * methods are delegated and also overridden below, and those overrides forward to the same
 * injected objects.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    val preferencesStore: LibraryInformationHolder,
    val stringProvider: LocalizedStrings,
    val numberFormatter: LocaleFormatter,
    val repository: BibManager,
    private val bannerTextSource: BannerTextSourceImpl,
    val resultsFactory: SearchResultsFactory,
    analyticsManager: AnalyticsManager,
    sharedPreferenceStorage: UserPreferences,
    val analyticsTracker: AnalyticsTracker,
    val featureFlagProvider: FeatureToggles
) : ViewModel(), LocalizedStrings by stringProvider, BannerTextSource by bannerTextSource,
    ClickAction {
    /**
     * viewModelScope cancels its coroutines when the view model is cleared, so a search still
     * running at that point never posts results.
     */
    private val scope = viewModelScope
    /**
     * Holds the most recently built request. It is the base for paging, and executeSearch compares
     * it by identity to drop responses that arrive late.
     */
    var lastRequest: SearchRequest? = null
    /**
     * Maps a page number to its results. Entries are added only in showResults, for non-empty
     * results that carry pagination, and the whole cache is cleared by every fresh query.
     */
    private val pageCache = SparseArray<SearchResults>()
    /**
     * Set from each successful response and cleared on error. showResults reads it to build the
     * empty-result message, and onClick reads it to run the suggested query.
     */
    private var didYouMeanSuggestion: SearchSuggestion? = null

    /**
     * Read when a response arrives, so a change only affects responses that come in afterwards.
     */
    var autoCorrectEnabled = true
    /**
     * Each lazy label calls getString once, on first access, and keeps that value for the life of
     * the view model.
     */
    val barcodeScanTitle: String by lazy { getString(SearchStringKey.BARCODE_SCAN_TITLE.key) }
    val closeSearch: String by lazy { getString(SearchStringKey.CLOSE_SEARCH.key) }
    val libraryBranding: String by lazy { getAppName() }
    val savedSearchNameHint: String by lazy { getString(SearchStringKey.SAVED_SEARCH_NAME_HINT.key) }
    val saveSearchLabel: String by lazy { getString(SearchStringKey.SAVE_THIS_SEARCH.key) }
    val savedSearchMessage: String by lazy { getString(SearchStringKey.SAVED_SEARCH_SUCCESSFUL.key) }
    val removeSavedSearchSuccess: String by lazy { getString(SearchStringKey.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key) }
    val viewAllResults: String by lazy { getString(SearchStringKey.VIEW_ALL_RESULTS.key) }
    /**
     * Feature flags are read once, so a toggle that changes later is not seen by this instance.
     */
    val autoSuggestEnabled: Boolean by lazy {
        featureFlagProvider.isFeatureEnabled(LibraryFeature.AUTO_SUGGEST)
    }
    val eventsSearch: Boolean by lazy {
        featureFlagProvider.isFeatureEnabled(LibraryFeature.EVENTS_SEARCH)
    }
    val searchSavedSearch: Boolean by lazy {
        featureFlagProvider.isFeatureEnabled(LibraryFeature.SAVED_SEARCH)
    }
    val clearButtonLabel: String by lazy {
        getString(SearchStringKey.SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL.key)
    }
    val searchQueryLabel: String by lazy { getString(SearchStringKey.SEARCH_TYPE_CATALOG.key) }

    val hintLabel: String by lazy { getString(SearchStringKey.EVENTS_SEARCH_HINT.key) }

    val removeSavedSearchDialog: String by lazy { getString(SearchStringKey.REMOVE_SAVED_SEARCH_MESSAGE.key) }

    /** The remove-saved-search confirmation the save button shows for a search already saved. */
    val footerText = lazy(RemoveSavedSearchDialogProvider(this))

    var searchSource = SearchSource.NONE

    /** The request the screen was opened with (from home or a link), run once per view model. */
    var initialSearchRequest: SearchRequest? = null
    var isFreshSearch = true

    /**
     * The tab drives all the mapped title, subtitle, empty-state and action strings below.
     */
    val selectedTab = MutableLiveData<SearchType>(SearchType.SEARCH)

    val selectedTabLive: MutableLiveData<SearchType>
        get() = this.selectedTab

    val errorEvent = MutableLiveData<Event<String>>()

    val errorEventLive: LiveData<Event<String>>
        get() = this.errorEvent

    val subtitleText = MutableLiveData<String>()

    val subtitleTextLive: LiveData<String>
        get() = this.subtitleText

    val pageInfo = MutableLiveData<PaginationControls>()
    val pageInfoLive: LiveData<PaginationControls>
        get() = this.pageInfo

    val searchResults = MediatorLiveData<SearchResults>()
    val searchResultsLive: LiveData<SearchResults>
        get() = this.searchResults

    val queryInput = MutableLiveData<String?>(null)

    val queryInputLive: LiveData<String?>
        get() = this.queryInput

    val suggestions = MutableLiveData<List<Suggestion>>()

    val suggestionsLive: LiveData<List<Suggestion>>
        get() = this.suggestions

    /**
     * Starts as Input(true); newSearch sets it to Input(false) before running the query.
     */
    val searchInputState = MutableLiveData<SearchEvent>(SearchEvent.Input(true))

    val searchInputStateLive: LiveData<SearchEvent>
        get() = this.searchInputState

    /**
     * Starts Empty, becomes Loading while a query runs, then ends as Success, Empty, or an
     * ActionButton for no results or an error.
     */
    val resultsState = MutableLiveData<ViewState<SearchResults>>(ViewState.Empty)
    /**
     * This is true only while a network query is in flight; a page served from the cache never
     * passes through Loading.
     */
    val isSearching: LiveData<Boolean> = resultsState.map { it is ViewState.Loading }

    val dismissAction = MutableLiveData<NavigationIcon>(NavigationIcon.NONE)

    val dismissActionLive: MutableLiveData<NavigationIcon>
        get() = this.dismissAction

    val loading = MutableLiveData<Boolean>()

    val loadingLive: LiveData<Boolean>
        get() = this.loading

    val savedSearches = MutableLiveData<List<SavedSearch>>()

    val savedSearchesLive: LiveData<List<SavedSearch>>
        get() = this.savedSearches

    val savedSearchNameEvent =
        MutableLiveData<Event<Pair<Long?, String?>>>()

    val savedSearchNameEventLive: LiveData<Event<Pair<Long?, String?>>>
        get() = this.savedSearchNameEvent

    val saveSearchRequestEvent =
        MutableLiveData<Event<Pair<Long, SavedSearchRequest>>>()

    val saveSearchRequestEventLive: LiveData<Event<Pair<Long, SavedSearchRequest>>>
        get() = this.saveSearchRequestEvent

    val saveSuccessEvent = MutableLiveData<Event<Boolean>>()

    val saveSuccessEventLive: LiveData<Event<Boolean>>
        get() = this.saveSuccessEvent

    val deleteSuccessEvent = MutableLiveData<Event<Boolean>>()

    val deleteSuccessEventLive: LiveData<Event<Boolean>>
        get() = this.deleteSuccessEvent
    /**
     * Falls back to page 1 when the results carry no pagination.
     */
    val currentPage: LiveData<Int> = searchResultsLive.map { it.pagination?.page ?: 1 }
    val tabTitle: LiveData<String> = selectedTabLive.map { getString(it.titleKey) }
    val tabSubtitle: LiveData<String> = selectedTabLive.map { getString(it.subtitleKey) }
    val emptyHeader: LiveData<String> = selectedTabLive.map { getString(it.emptyHeaderKey) }
    val emptyHint: LiveData<String> = selectedTabLive.map { getString(it.emptyHintKey) }
    val actionText: LiveData<String> = selectedTabLive.map { getString(it.actionKey) }
    /**
     * Recomputed only when the subtitle changes. A tab switch alone does not update it; the tab is
     * read at the moment the subtitle changes.
     */
    val queryHint: LiveData<String> = subtitleTextLive.map { label ->
        if (selectedTab.value == SearchType.SEARCH) label else hintLabel
    }

    /** The search-type sheet's row descriptions: each type said active or inactive for the selected tab. */
    @JvmField
    val sortListLabel: LiveData<String> = selectedTabLive.map { SearchTypeAccessibilityMapper(this, 1).invoke(it) as String }
    @JvmField
    val eventChangeFormats: LiveData<String> = selectedTabLive.map { SearchPlaceholderMapper(this, 1).invoke(it) as String }

    var navigatedFrom = NavigatedFrom.OTHER
    val loadMoreRatio = 0.5f
    val prefetchDistance = 5

    /**
     * Only Success values are forwarded. searchResults therefore keeps the last good results
     * through Loading and error states, and currentPageNumber relies on that.
     */
    init {
        searchResults.addSource(resultsState) {
            if (it is ViewState.Success) searchResults.value = it.result
        }
    }

    /**
     * sortBy is passed on as the selected facet, which becomes the request's sort.
     */
    fun newSearch(
        newQuery: String,
        searchBy: String?,
        searchFilterPreferences: SearchFilterPreferences?,
        sortBy: String?
    ) {
        // A fresh query always misses the cache it has just cleared, so executeSearch's own START
        // event is logged for it.
        queryInput.value = newQuery
        searchInputState.value = SearchEvent.Input(false)
        searchWithOptions(
            query = newQuery,
            type = searchBy,
            searchFilterPreferences = searchFilterPreferences,
            selectedFacetId = sortBy
        )
    }

    /**
     * Builds the next request from the action. Example: with page 3 showing, FORWARD gives page 4.
     * An argument wins over the previous request for query and sort, but the previous request wins
     * for search type and filters. A fresh query has no previous request, so the type defaults to
     * "smart" and the query to an empty string.
     */
    fun searchWithOptions(
        query: String? = null,
        action: PaginationAction = PaginationAction.FRESH_QUERY,
        type: String? = null,
        searchFilterPreferences: SearchFilterPreferences? = null,
        selectedFacetId: String? = null,
    ) {
        val isFresh = action == PaginationAction.FRESH_QUERY
        //if it is a fresh request then reset the cache of pages
        if (isFresh) {
            pageCache.clear()
        }

        //use the last request when it is appropriate
        val previousRequest = lastRequest.takeIf { !isFresh }

        //determine the page to load
        val page = when (action) {
            // Both BACK and FORWARD count from the last successful results, not from lastRequest.
            PaginationAction.BACK -> currentPageNumber() - 1
            PaginationAction.FIRST_PAGE -> 1
            PaginationAction.FORWARD -> currentPageNumber() + 1
            PaginationAction.FRESH_QUERY -> 1
        }

        val request = SearchRequest(
            previousRequest?.searchType ?: (type ?: "smart"),
            query ?: (previousRequest?.query ?: ""),
            page,
            selectedFacetId ?: previousRequest?.sort,
            previousRequest?.filterPreferences ?: searchFilterPreferences
        )

        // Set before any work starts, so a response to an earlier request still in flight is
        // discarded when it arrives.
        lastRequest = request

        //if we have already loaded this page then lets display it, otherwise request it
        if (pageCache.size() >= 1 && pageCache.indexOfKey(page) >= 0) {
            showResults(pageCache.get(page))
        } else {
            trackAction(EventPhase.START)
            executeSearch(request)
        }
    }

    /**
     * Loading is set synchronously, before the coroutine starts, so the view reacts at once.
     */
    private fun executeSearch(request: SearchRequest) {


        //Loading state while the query runs
        resultsState.value = ViewState.Loading

        scope.launch {
            val outcome = repository.searchCatalog(request)
            // A response to a request that is no longer the latest one is dropped.
            if (request !== lastRequest) return@launch
            when (outcome) {
                is Outcome.Success -> {
                    // A success without catalog data ends as Empty without calling showResults, so
                    // the subtitle, page controls and cache keep their old values.
                    val catalogData = (outcome.value as BibSearchResponse).catalogSearchData ?: run {
                        resultsState.value = ViewState.Empty
                        return@launch
                    }
                    val didYouMeanQuery = catalogData.didYouMeanQuerySuggestion
                    val didYouMeanCount = catalogData.didYouMeanResultCount
                    // A suggestion needs both the query and its count; if either is null, there is
                    // none.
                    val didYouMeanOpt = if (didYouMeanQuery != null && didYouMeanCount != null) {
                        SearchSuggestion(didYouMeanQuery, didYouMeanCount)
                    } else null

                    //only offer the suggestion when it finds more than 10 results
                    didYouMeanSuggestion =
                        didYouMeanOpt?.takeIf { it.resultCount > 10 && autoCorrectEnabled }
                    // The suggestion is stored first because showResults reads it when it builds
                    // the empty-result state. With a count of 10 it is dropped; with 11 it is
                    // kept.
                    showResults(
                        resultsFactory.mapToSearchResults((outcome.value as BibSearchResponse))
                    )
                }

                is Outcome.Error -> {
                    // The error button gets a refresh tooltip only when the error is not a session
                    // error. Tapping the button reaches onClick, which retries lastRequest.
                    didYouMeanSuggestion = null
                    val e = outcome
                    resultsState.value = ViewState.ActionButton(
                        label = (e.value as ApiError).resolve(stringProvider),
                        iconRes = R.drawable.ic_error_alert,
                        tooltip = ErrorStringKey.REFRESH_BUTTON.key.takeUnless { (e.value as ApiError).isSessionError() }
                            ?.let { getString(it) }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Convenience method to tag tracking methods for this view model.
     */
    fun trackAction(value: EventPhase) {
        // START is logged only when a network search begins, from searchWithOptions or from an
        // onClick retry.
        analyticsTracker.logEvent(
            AnalyticsScreen.SEARCH,
            SearchEventType.SEARCH_RENDER,
            value,
            EventSource.NATIVE
        )
    }


    /**
     * Null input is ignored. Null bibs count as non-empty, so such results become Success. Only an
     * empty list gives the no-results button.
     */
    fun showResults(it: SearchResults?) {
        if (it != null) {
            val bibsIsEmpty = it.bibs?.isEmpty() == true
            resultsState.value =
                if (bibsIsEmpty) {
                    val message = NavigationHelper.formatString(
                        stringProvider,
                        SearchStringKey.SEARCH_NO_RESULT.key,
                        mapOf("query" to it.query)
                    )
                    val suggestion = didYouMeanSuggestion
                    // With a suggestion, the button is a link that names the suggested query and
                    // its formatted count. Without one, it only carries the no-results message as
                    // its description.
                    if (suggestion != null) ViewState.ActionButton(
                        label = message,
                        iconRes = R.drawable.ic_search,
                        contentDescription = NavigationHelper.formatString(
                            stringProvider, SearchStringKey.SEARCH_NO_RESULT_SUGGESTION_MESSAGE.key,
                            mapOf("suggestion" to suggestion.query)
                        ),
                        tooltip = NavigationHelper.formatString(
                            stringProvider, SearchStringKey.SEARCH_NO_RESULT_SUGGESTION_ACTION.key,
                            mapOf(
                                "count" to formatInteger(suggestion.resultCount, numberFormatter)
                            )
                        ),
                        actionStyle = ActionKind.LINK
                    ) else ViewState.ActionButton(label = null, iconRes = R.drawable.ic_search, contentDescription = message)
                } else ViewState.Success(it)

            // Only non-empty results with pagination are cached and update the subtitle and page
            // controls. Otherwise the old subtitle and controls stay in place.
            if (!bibsIsEmpty) {
                it.pagination?.let { p ->
                    pageCache.append(p.page, it)
                    // The subtitle shows the first and last result numbers of this page and the
                    // total count, each formatted for the locale.
                    val intRange = p.pageRange
                    //label with the range of results shown and the total count
                    subtitleText.value =
                        NavigationHelper.formatString(
                            stringProvider, SearchStringKey.SEARCH_RESULTS_COUNT_LABEL.key,
                            mapOf(
                                "first" to formatInteger(intRange.first, numberFormatter),
                                "last" to formatInteger(intRange.second, numberFormatter),
                                "count" to formatInteger(p.count, numberFormatter)
                            )
                        )
                    pageInfo.value = PaginationControls.PaginationControlsFactory.create(p, this, numberFormatter)
                }
            }
        }
    }

    /**
     * Reads the page from the last successful results and falls back to 1 when there are none yet.
     */
    fun currentPageNumber() = searchResultsLive.value?.pagination?.page ?: 1

    /**
     * These overrides forward each call to the same injected providers that the class-level
     * delegation uses.
     */
    override fun getAppName(): String = stringProvider.getAppName()

    override fun getString(key: String): String = stringProvider.getString(key)

    override fun getQuantityString(hashMap: HashMap<PluralCountCategory, String>, j: Int): String =
        stringProvider.getQuantityString(hashMap, j)

    override fun getStringOrDefault(key: String, fallbackValue: String): String =
        stringProvider.getStringOrDefault(key, fallbackValue)

    override fun getDismissActionText(dismissAction: NavigationIcon): String =
        bannerTextSource.getDismissActionText(dismissAction)

    override fun getSettingString(key: String): String = stringProvider.getSettingString(key)

    /**
     * With a suggestion, its query runs as a fresh search. The previous type, sort and filters are
     * dropped, so the type becomes "smart". Without a suggestion, the same lastRequest object is
     * re-run, bypassing the cache. It is still the latest request, so its response is accepted.
     */
    override fun onClick() {
        val suggestion = didYouMeanSuggestion
        if (suggestion != null) {
            val query = suggestion.query
            queryInput.value = query
            searchWithOptions(query = query)
        } else lastRequest?.let {
            trackAction(EventPhase.START)
            executeSearch(it)
        }
    }

}
