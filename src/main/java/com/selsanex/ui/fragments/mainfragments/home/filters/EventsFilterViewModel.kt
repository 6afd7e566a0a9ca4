/*
 * Backs the events filter screen by turning dashboard data and filter preferences into an
 * EventsFilterDataModel and publishing a FilterViewState through mutableState. The enable flags,
 * the title and the pluralised result-count text are all derived from that state. A clear fetches
 * fresh dashboard data and rebuilds the model with empty preferences. A reset stores the current
 * model's preferences in UserPreferences and completes with the last dashboard. Within this class,
 * updateModel is where dashboardData, filterData and the count text are set, and analytics
 * START/FINISH events bracket the clear request.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import app.analytics.SearchEventType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.PluralCountCategory
import app.localization.LocalizedStrings as StringLocalizer
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import app.dashboard.DashboardManagerImpl
import app.network.WebContentApi
import app.eventsfilter.BaseEventsFilterViewModel
import app.eventsfilter.FilterViewState
import app.eventsfilter.ElteVoProvider
import app.eventsfilter.toggleFilterAndApply
import kotlinx.coroutines.launch
import app.core.LibraryInformationHolder
import app.banner.BannerTextSourceImpl
import com.selsanex.core.datamodels.EventsFilterCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import loading.LoadingStatus
import storage.UserPreferences
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.EventStringKey
import app.errors.buildOkayButtonModel

/**
 * Implements FeatureToggles by forwarding every call to featureFlags, so toggles can be queried on
 * the view model itself.
 */
@HiltViewModel
class EventsFilterViewModel @Inject constructor(
    bannerTextSource: BannerTextSourceImpl,
    val filterStorage: UserPreferences,
    filterRepository: DashboardManagerImpl,
    val featureFlags: FeatureToggles,
    private val analytics: AnalyticsTracker, 
    filterSettings: LocalizedStringProvider, 
    libraryInfo: LibraryInformationHolder
) : BaseEventsFilterViewModel(bannerTextSource, filterSettings, libraryInfo), FeatureToggles by featureFlags {

    /**
     * Exposes the injected manager as WebContentApi; onClearClicked casts it back to
     * DashboardManagerImpl, which holds because this val only ever receives that constructor
     * argument.
     */
    val filterRepository: WebContentApi = filterRepository
    private val filterSettings: StringLocalizer = filterSettings
    private val libraryInfo: LibraryInformationHolder = libraryInfo

    var filterData: EventsFilterDataModel? = null
    var dashboardData: DashboardDataModel? = null
    val selectedFilterIds = mutableSetOf<EventsFilterCategory>()
    /**
     * The value is produced on first read, which in this class happens inside updateModel.
     */
    private val filterNames by lazy(ElteVoProvider(this))

    /**
     * observeLoading reads true only while the state is ReadyState (a change being applied);
     * observeAllFiltersApplied and observeHasChanges only while the filters are shown.
     */
    override fun observeLoading() = applyEnabled
    override fun observeState() = countText
    override fun observeAllFiltersApplied() = resetEnabled
    override fun observeHasChanges() = clearEnabled
    override fun observeTitle() = title

    /**
     * Completes with the cached dashboardData, which is still null if updateModel has never run.
     */
    override fun onClearAll() {
        mutableState.value = FilterViewState.Completed(dashboardData)
    }

    /**
     * Moves to ReadyState, so observeLoading emits true, before the fetch; success rebuilds the
     * model and error shows an okay dialog; any other Outcome leaves ReadyState in place and logs
     * no FINISH.
     */
    override fun onClearClicked() {
        logFinishEvent(AnalyticsEvent2.START)
        viewModelScope.launch {
            mutableState.value = FilterViewState.ReadyState
            val manager = filterRepository as DashboardManagerImpl
            val result = manager.getDashboardData(null)
            if (result is Outcome.Success) {
                // A non-null blank preferences object means updateModel keeps it instead of
                // falling back to the repository defaults, and nothing is written to storage here.
                val filterPreferences = EventsFilterPreferences()
                updateModel(result.value, filterPreferences)
                logFinishEvent(AnalyticsEvent2.FINISH)
            }
            else if (result is Outcome.Error)  {
                mutableState.value = FilterViewState.Error(result.value.buildOkayButtonModel(this@EventsFilterViewModel))
                logFinishEvent(AnalyticsEvent2.FINISH)
            }
        }
    }

    /**
     * Saves preferences derived from the current model, or null when filterData was never built,
     * then completes with the last dashboard.
     */
    override fun onReset() {
        analytics.trackEvent(
            AnalyticsScreen.FILTER_EVENTS,
            SearchEventType.FILTERS_EVENTS_RENDER,
            AnalyticsEvent2.FINISH,
            EventSource.NATIVE)
        val filter = filterData?.let { EventsFilterPreferences.from(it) }
        filterStorage.preferredEventFilters = filter
        mutableState.value = FilterViewState.Completed(dashboardData)
    }

    /**
     * These initialisers run in declaration order, so the mapped LiveData below must stay after
     * mutableState, or state.map would read it before it is assigned.
     */
    val mutableState: MutableLiveData<FilterViewState> = MutableLiveData()
    private val state: LiveData<FilterViewState> get() = mutableState
    private val applyEnabled: LiveData<Boolean> = state.map { it is FilterViewState.ReadyState }
    /**
     * Re-evaluated only when the state changes, so a count change in filterData alone is not seen;
     * a null filterData counts as zero selected.
     */
    private val clearEnabled: LiveData<Boolean> = state.map { it is FilterViewState.Content && (filterData?.selectedFilterCount() ?: 0) > 0 }
    private val resetEnabled: LiveData<Boolean> = state.map { it is FilterViewState.Content }

    /**
     * Resolved once at construction and never updated.
     */
    private val title = MutableLiveData(getString(EventStringKey.EVENTS_FILTER_TITLE.key))

    private val mutableCountText: MutableLiveData<String> = MutableLiveData()
    val countText: LiveData<String> get() = mutableCountText

    /**
     * dashboardData is overwritten even with null; a null dashboard yields a generic error and
     * leaves the previous filterData untouched.
     */
    fun updateModel(dashboard: DashboardDataModel?, preferences: EventsFilterPreferences?) { dashboardData = dashboard
        val model = dashboard?.let { EventsFilterDataModel.from(it, filterNames, preferences, filterSettings, (libraryInfo.getLibraryInformation())?.localizedMessages) }
        // With none stored, home asked for the default filters.
        model?.preferences = preferences ?: filterRepository.defaultEventsFilterPreferences()
        // The if expression is evaluated before the assignment, so filterData and the count text
        // are already set when observers receive Content.
        mutableState.value = (if (model != null) {
            FilterViewState.Content.also { filterData = model
                // Passes one string key per plural category for resultCount, so a count of 1
                // selects the VIEW_EVENTS_ONE key.
                mutableCountText.value = (getQuantityString(hashMapOf(PluralCountCategory.ZERO to EventStringKey.VIEW_EVENTS_ZERO.key, PluralCountCategory.ONE to EventStringKey.VIEW_EVENTS_ONE.key, PluralCountCategory.OTHER to EventStringKey.VIEW_EVENTS_OTHER.key), model.resultCount))
            }
        } else {
            val okayButtonModel = ApiError(ErrorStringKey.GENERIC_ERROR.key).buildOkayButtonModel(this)
            FilterViewState.Error(okayButtonModel)
        })
    }

    /** The list is disabled while a toggle is being applied. */
    fun updateLoadingStatus(status: LoadingStatus) {
        // Any status other than START leaves the state as it is.
        if (status == LoadingStatus.START) mutableState.value = FilterViewState.LoadingState
    }

    /** The fragment's toggle: flips the filter and reloads the events with it. */
    suspend fun toggleFilter(filterId: String, category: EventsFilterCategory) = toggleFilterAndApply(filterId, category)

    /** The screen's state, which the fragment renders. */
    val stateLiveData: LiveData<FilterViewState> get() = mutableState

    /**
     * Logs APPLY_EVENTS_FILTERS for whichever phase is passed; onClearClicked sends START before
     * the fetch and FINISH after either outcome.
     */
    fun logFinishEvent(event: AnalyticsEvent2) {
        analytics.trackEvent(AnalyticsScreen.FILTER_EVENTS, SearchEventType.APPLY_EVENTS_FILTERS, event, EventSource.NATIVE,
        )
    }
}
