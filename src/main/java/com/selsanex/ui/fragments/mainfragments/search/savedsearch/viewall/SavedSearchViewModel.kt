/*
 * Holds the state of the saved-searches screen: it fetches one page of saved searches at a time,
 * publishes the mapped result through LiveData and supplies the screen's localized strings.
 * Construction ends by loading page 1. After that, paginate and loadPage both go through
 * savedSearches, which replaces the list only on success. pagedSavedSearch is derived from that
 * list to drive the page controls, while titles and labels are Lazy holders filled on first read.
 * The LocalizedStrings and BannerTextSource methods forward to the injected helpers.
 */
package com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.BannerTextSource
import app.banner.BannerTextSourceImpl
import app.banner.NavigationIcon
import app.bib.BibManager
import app.bib.SavedSearchesSuspend
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.SavedSearchModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import savedsearch.ui.CloseNavigationAction
import savedsearch.ui.RemoveSavedSearchAction
import savedsearch.ui.RemoveSearchDialogProvider
import savedsearch.ui.RemoveSuccessMessageAction
import savedsearch.ui.RunSavedSearchAction
import savedsearch.ui.SavedSearchesAction
import savedsearch.ui.deleteSavedSearchContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.localization.PluralFloatCategory
import app.network.SearchRepository
import paging.SavedSearchPageMapper
import savedsearch.ActionInitializer
import savedsearch.AnalyticsInitializer
import savedsearch.HeaderInitializer
import savedsearch.PageInitializer
import savedsearch.RequestInitializer
import savedsearch.SearchResultsInitializer
import savedsearch.SubtitleInitializer
import savedsearch.TitleInitializer
import app.search.ui.PaginationAction
import app.strings.LocaleFormatter

/**
 * Hilt builds this through the fragment's by viewModels(), supplying the four constructor
 * dependencies.
 */
@HiltViewModel
class SavedSearchViewModel @Inject constructor(
    localizedStringProvider: LocalizedStringProvider,
    bannerTextSourceImpl: BannerTextSourceImpl,
    localeFormatter: LocaleFormatter,
    bibManager: BibManager
) : ViewModel(), BannerTextSource, LocalizedStrings {
    /**
     * Declared as SearchRepository but always holds the injected BibManager, which is why the cast
     * in savedSearches succeeds.
     */
    val repository: SearchRepository = bibManager
    val bannerTextSource: BannerTextSource = bannerTextSourceImpl
    val resources: LocalizedStrings = localizedStringProvider
    /**
     * savedSearch is this same MutableLiveData, not a read-only view, and it holds the last page
     * that loaded successfully.
     */
    val _savedSearch = MutableLiveData<SavedSearchModel>()
    val savedSearch = _savedSearch
    /**
     * Each time this becomes true, the fragment shows savedMessage as a snackbar.
     */
    val _loading = MutableLiveData<Boolean>()
    val loading = _loading

    init {
        MutableLiveData<Any>()
    }

    /**
     * The fragment observes this through MessageObserver, and errorMessage returns this same
     * instance.
     */
    val _message = MutableLiveData<String>()
    val message = _message
    /**
     * Each Lazy here runs its initializer once, on the first read of value, rather than while the
     * constructor runs.
     */
    val actionLazy = lazy(ActionInitializer(this))
    val requestLazy = lazy(RequestInitializer(this))

    init {
        lazy(HeaderInitializer(this))
    }

    val analyticsLazy = lazy(AnalyticsInitializer(this))
    val searchResultsLazy = lazy(SearchResultsInitializer(this))
    /**
     * Recomputed through SavedSearchPageMapper each time savedSearch changes, but only while
     * something observes it. paginationInfo is this same LiveData.
     */
    val pagedSavedSearch = savedSearch.map(SavedSearchPageMapper(localizedStringProvider, 1, localeFormatter))
    val pageLazy = lazy(PageInitializer(localizedStringProvider))

    init {
        lazy(SubtitleInitializer(localizedStringProvider))
    }

    val titleLazy = lazy(TitleInitializer(localizedStringProvider))

    /** The toolbar title, read by the screen's binding. */
    @JvmField
    val title = lazy(SavedSearchesAction(this))

    /** The page controls of the loaded page, read by the screen's binding. */
    @JvmField
    val paginationInfo = pagedSavedSearch

    /** The actions sheet's labels: close, remove and run. */
    @JvmField
    val button1Text = lazy(CloseNavigationAction(this))
    @JvmField
    val button2Text = lazy(RemoveSavedSearchAction(this))
    @JvmField
    val button3Text = lazy(RunSavedSearchAction(this))

    /** Told once a saved search is removed. */
    @JvmField
    val savedMessage = lazy(RemoveSuccessMessageAction(this))

    /** The confirmation asked before a saved search is removed. */
    val removeDialogMessage = lazy(RemoveSearchDialogProvider(localizedStringProvider))

    /** The delete path's names for [loading] (true once a removal succeeded) and [message]. */
    val deleteSucceeded get() = _loading
    val errorMessage get() = _message
    /**
     * All three are getters that return the existing instances, so writes made through them reach
     * the fields the fragment observes.
     */
    val searchRepository get() = repository

    /**
     * Starts loading page 1 as soon as the view model is built, before the fragment attaches its
     * observers. That works because LiveData hands its latest value to an observer when it
     * attaches.
     */
    init {
        savedSearches(1)
    }

    /**
     * Every override below forwards to resources, except getDismissActionText, which uses
     * bannerTextSource.
     */
    override fun getAppName(): String {
        return resources.getAppName()
    }

    override fun getString(key: String): String {
        return resources.getString(key)
    }

    override fun getQuantityString(hashMap: HashMap<PluralCountCategory, String>, count: Int): String {
        return resources.getQuantityString(hashMap, count)
    }

    override fun getStringOrDefault(key: String, fallbackValue: String): String {
        return resources.getStringOrDefault(key, fallbackValue)
    }

    override fun getDismissActionText(dismissAction: NavigationIcon): String {
        return bannerTextSource.getDismissActionText(dismissAction)
    }

    override fun getSettingString(key: String): String {
        return resources.getSettingString(key)
    }

    override fun getLoadingAccessibilityLabel(): String {
        return resources.getLoadingAccessibilityLabel()
    }

    override fun getLibraryFullName(): String {
        return resources.getLibraryFullName()
    }

    override fun getPluralFloatString(hashMap: HashMap<PluralFloatCategory, String>, count: Float): String {
        return resources.getPluralFloatString(hashMap, count)
    }

    /**
     * Holds the most recently launched load, and is null until the first call.
     */
    private var fetchJob: Job? = null

    /**
     * Each call starts its own coroutine and cancels the request still in flight, so only the
     * newest request sets the list. On Outcome.Error the previous value stays, and loading
     * and message are not touched.
     */
    fun savedSearches(page: Int) {
        fetchJob?.cancel()
        // viewModelScope is cancelled when the view model is cleared, so a pending load stops
        // along with the screen. It also runs on the main thread, where setting value directly is
        // allowed.
        fetchJob = viewModelScope.launch {
            val bibManager = repository as BibManager
            // The page number reaches the request through SavedSearchesSuspend, with the manager's
            // userSessionManager passed alongside.
            val outcome = bibManager.fetchSavedSearches(SavedSearchesSuspend(bibManager, page), bibManager.userSessionManager)
            // Any outcome other than Success leaves savedSearch as it was.
            when (outcome) {
                is Outcome.Success -> _savedSearch.value = (outcome.value as SavedSearchDataModel).mapToData()
                is Outcome.Error -> {}
                else -> {}
            }
        }
    }

    fun paginate(paginationAction: PaginationAction) {
        // The current page comes from the last loaded model, or is 1 when nothing has loaded yet.
        // For example, on page 3 FORWARD requests page 4 and BACK requests page 2, while FORWARD
        // with no data loaded requests page 2.
        val page = savedSearch.value?.pagination?.page ?: 1
        // Each action matches at most one of these checks, so a single call starts at most one
        // load.
        if (paginationAction == PaginationAction.FIRST_PAGE) {
            savedSearches(1)
        }
        if (paginationAction == PaginationAction.FORWARD) {
            savedSearches(page + 1)
        }
        if (paginationAction == PaginationAction.BACK) {
            savedSearches(page - 1)
        }
    }

    /** Loads the given page of saved searches. */
    fun loadPage(page: Int) = savedSearches(page)

    /** Removes a saved search; on success page 1 is loaded again. */
    suspend fun removeSavedSearch(searchId: Long) = deleteSavedSearchContinuation(this, searchId)
}
