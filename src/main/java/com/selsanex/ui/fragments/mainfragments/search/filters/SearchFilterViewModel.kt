/*
 * Backs the search filter sheet by re-running the current catalogue search with the chosen
 * filters. updateResults stores the latest SearchResults and builds a SearchFilterDataModel from
 * them. It then sets the plural "view results" text and pushes a ViewState into mutableUiState,
 * and the visibility LiveData are derived from that state. onClearClicked sets Applying, calls
 * fetchSearchResults with the hidden groups and no sort, and feeds a successful response back
 * through updateResults. Analytics events are sent through the injected tracker around these
 * actions.
 */
package com.selsanex.ui.fragments.mainfragments.search.filters

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.banner.BannerTextSourceImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.search.filters.LocalizedMessagesProvider
import app.eventsfilter.BaseEventsFilterViewModel
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterDataModel
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import app.errors.buildOkayButtonModel
import app.search.filters.ViewState
import kotlinx.coroutines.launch
import app.localization.FeatureToggles
import app.localization.LibraryFeature
import app.localization.LocalizedStringProvider
import app.localization.LocalizedStrings
import app.localization.PluralCountCategory
import app.network.SearchRepository
import app.core.LibraryInformationHolder as SessionManager
import app.core.LibraryInformationHolder as SessionProvider
import storage.UserPreferences as UserPreferencesStorage
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.LocaleFormatter
import app.strings.LocaleFormatter as LocaleFormatting
import app.strings.FilterKey as ResultsStringKey
import app.network.SearchRepository as SearchDataSource
import app.strings.SearchStringKey

/**
 * Also implements FeatureToggles by forwarding both of its methods to the injected
 * featureFlagProvider.
 */
@HiltViewModel
class SearchFilterViewModel @Inject constructor(
    localizedStrings: LocalizedStringProvider,
    bannerTextSource: BannerTextSourceImpl,
    localeFormatter: LocaleFormatter,
    sharedPreferenceStorage: UserPreferencesStorage,
    searchRepository: SearchRepository,
    sessionManager: SessionManager,
    searchResultsFactory: SearchResultsFactory,
    featureFlagProvider: FeatureToggles,
    tracker: AnalyticsTracker,
) : BaseEventsFilterViewModel(bannerTextSource, localizedStrings, sessionManager),
    FeatureToggles {

    /**
     * The results the sheet currently shows; fetchSearchResults needs them to rebuild a request.
     */
    var searchResults: SearchResults? = null
    /**
     * Assigned only in updateResults; filterVisible reads it whenever uiState changes.
     */
    var filterDataModel: SearchFilterDataModel? = null
    /**
     * onClearClicked resets this to null before re-running the search.
     */
    var sortOverride: String? = null

    /**
     * Holds the localized string provider, which updateResults passes to
     * SearchFilterDataModel.from.
     */
    val preferencesStorage: LocalizedStringProvider = localizedStrings
    val repository: LocaleFormatting = localeFormatter
    val sharedPreferenceStorage = sharedPreferenceStorage
    val runSearch: SearchDataSource = searchRepository
    val sessionManager: SessionProvider = sessionManager
    private val factory = searchResultsFactory
    /** The results factory, under the name the filter-click path uses. */
    val resultsFactory get() = factory
    val featureFlagProvider = featureFlagProvider
    val tracker = tracker

    // --- State Management ---
    val mutableUiState = MutableLiveData<ViewState>()
    val uiState = mutableUiState
    /** The sheet's state, under the name the sheet observes. */
    val filterDataModelLive: LiveData<ViewState> get() = uiState

    /**
     * True only in the Loading state, which updateResults sets once a filter model has been built.
     */
    val clearVisible: LiveData<Boolean> = uiState.map { it is ViewState.Loading }
    /**
     * filterDataModel is read inside the map, so a change to it shows only after uiState changes;
     * updateResults assigns the model before it sets the state for this reason.
     */
    val filterVisible: LiveData<Boolean> = uiState.map { it is ViewState.Applying || filterDataModel == null }
    val applyVisible: LiveData<Boolean> = uiState.map { it !is ViewState.Applying }

    private val mutableResultsText = MutableLiveData<String>()
    val resultsText = mutableResultsText

    val title = MutableLiveData(getString(SearchStringKey.SEARCH_FILTER_SCREEN_TITLE.key))

    val selectedGroups = mutableSetOf<Any>()
    /**
     * The preferred location identifiers are read from storage once, on the first updateResults
     * call, and are not re-read afterwards.
     */
    private val sharedPreferencesKeys = lazy { sharedPreferenceStorage.preferredLocationIdentifiers.orEmpty().toSet() }
    /**
     * The filter map is created on first access, in updateResults, with this view model as its
     * context.
     */
    private val lazyFilterMap = lazy(LocalizedMessagesProvider(this))


    override fun isFeatureEnabled(feature: LibraryFeature): Boolean = featureFlagProvider.isFeatureEnabled(feature)
    override fun getGa4Credentials(): Pair<String?, String?> = featureFlagProvider.getGa4Credentials()

    /**
     * These map the base class's observer hooks onto this class's LiveData, under names that
     * differ from the hook names.
     */
    override fun observeState(): MutableLiveData<String> = resultsText
    override fun observeTitle(): LiveData<String> = title
    override fun observeLoading(): LiveData<Boolean> = filterVisible
    override fun observeAllFiltersApplied(): LiveData<Boolean> = applyVisible
    override fun observeHasChanges(): LiveData<Boolean> = clearVisible

    /**
     * Clears the shown results by emitting a Results state with no data.
     */
    override fun onClearAll() {
        mutableUiState.value = ViewState.Results(null)
    }

    override fun onClearClicked() {
        // START is tracked before the coroutine runs, and FINISH after either a success or an
        // error.
        trackFilterEvent(AnalyticsEvent2.START)
        viewModelScope.launch {
            mutableUiState.value = ViewState.Applying
            // With no filter model the preferences are null, so the search runs without filter
            // preferences.
            val preferences = filterDataModel?.hiddenGroups?.let { SearchFilterPreferences.from(it) }
            sortOverride = null

            val result = fetchSearchResults(preferences, null)
            when (result) {
                is Outcome.Success -> {
                    // The response is mapped by the factory and then goes through updateResults,
                    // which rebuilds the model and the result text.
                    updateResults(factory.mapToSearchResults(result.value))
                    trackFilterEvent(AnalyticsEvent2.FINISH)
                }
                is Outcome.Error -> {
                    mutableUiState.value = ViewState.Error(result.value.buildOkayButtonModel(this@SearchFilterViewModel))
                    trackFilterEvent(AnalyticsEvent2.FINISH)
                }
                else -> {}
            }
        }
    }

    override fun onReset() {
        // Puts back the last stored searchResults, then records the filter render as finished.
        mutableUiState.value = ViewState.Results(searchResults)

        AnalyticsTracker.trackEvent(
            tracker,
            AnalyticsScreen.FILTER_SEARCH,
            SearchEventType.FILTERS_SEARCH_RENDER,
            AnalyticsEvent2.FINISH,
            EventSource.NATIVE
        )
    }

    // Re-runs the current search with the given filter preferences and sort
    suspend fun fetchSearchResults(
        preferences: SearchFilterPreferences?,
        sort: String?
    ): Outcome<BibSearchResponse, ApiError> {
        // The property is copied to a local so that the null check holds for the request built
        // below.
        val results = searchResults
        if (results != null) {
            // The request always asks for page 1; a null sort falls back to the stored results'
            // own sort, so passing null reuses the current ordering.
            val request = SearchRequest(
                results.searchType,
                results.query,
                1,
                sort ?: results.sort,
                preferences,
            )
            return runSearch.searchCatalog(request)
        }
        // With no stored results, no network call is made and a server error is returned instead.
        return Outcome.Error(ApiError(ErrorStringKey.SERVER_ERROR.key, ErrorStringKey.ERROR.key))
    }

    /**
     * Any caller can pass null; the model then stays null and the sheet gets an unknown-load error
     * state.
     */
    fun updateResults(results: SearchResults?) {
        searchResults = results
        val model = if (results == null) {
            null
        } else {
            SearchFilterDataModel.from(
                results,
                sharedPreferencesKeys.value,
                lazyFilterMap.value,
                preferencesStorage
            )
        }
        filterDataModel = model

        // The plural key is chosen by count. For example, a model with resultCount 1 gives the ONE
        // category, and with a null model the count passed is 0.
        mutableResultsText.value = getQuantityString(
            hashMapOf(
                PluralCountCategory.ONE to ResultsStringKey.VIEW_RESULTS_ONE.key,
                PluralCountCategory.OTHER to ResultsStringKey.VIEW_RESULTS_OTHER.key
            ),
            model?.resultCount ?: 0
        )

        if (model != null) {
            mutableUiState.value = ViewState.Loading
        } else {
            mutableUiState.value = ViewState.Error(
                ApiError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key).buildOkayButtonModel(this)
            )
        }
    }


    /**
     * Every filter action is tracked under the location-filter event type for the filter search
     * screen.
     */
    fun trackFilterEvent(event: AnalyticsEvent2) {
        AnalyticsTracker.trackEvent(
            tracker,
            AnalyticsScreen.FILTER_SEARCH,
            SearchEventType.APPLY_LOCATION_FILTERS,
            event,
            EventSource.NATIVE
        )
    }
}
