package com.selsanex.ui.fragments.mainfragments.home.filters

import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import analytics.EventSource
import analytics.SearchEventType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.localization.FeatureToggles
import app.localization.LocalizedStringProvider
import app.localization.PluralCountCategory
import appconfig.StringLocalizer
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import app.dashboard.DashboardContinuation
import app.dashboard.DashboardManagerImpl
import data.DashboardRepository
import app.eventsfilter.BaseEventsFilterViewModel
import app.eventsfilter.FilterViewState
import app.eventsfilter.ElteVoProvider
import kotlinx.coroutines.launch
import app.core.LibraryInformationHolder
import app.core.LibraryInformationHolderImpl
import resources.BannerTextSourceImpl
import storage.UserPreferences
import app.strings.ApiError
import app.strings.ErrorStringKey
import app.strings.EventStringKey
import app.errors.buildOkayButtonModel

/**
 * Events filter screen state. FeatureToggles calls are forwarded to featureFlags.
 */
class EventsFilterViewModel(
    bannerTextSource: BannerTextSourceImpl,
    private val filterStorage: UserPreferences,
    filterRepository: DashboardManagerImpl,
    private val featureFlags: FeatureToggles,
    private val analytics: AnalyticsTracker, 
    filterSettings: LocalizedStringProvider, 
    libraryInfo: LibraryInformationHolderImpl
) : BaseEventsFilterViewModel(bannerTextSource, filterSettings, libraryInfo), FeatureToggles by featureFlags {

    /**
     * Narrows the constructor argument to DashboardRepository. The cast back in onClearClicked
     * always succeeds because only the DashboardManagerImpl argument is ever stored here.
     */
    private val filterRepository: DashboardRepository = filterRepository
    private val filterSettings: StringLocalizer = filterSettings
    private val libraryInfo: LibraryInformationHolder = libraryInfo

    var filterData: EventsFilterDataModel? = null
    var dashboardData: DashboardDataModel? = null
    private val selectedFilterIds = mutableSetOf<String>()
    /**
     * Built on first access, in updateModel, not during construction.
     */
    private val filterNames by lazy(ElteVoProvider(this))

    /**
     * observeLoading, observeAllFiltersApplied and observeHasChanges all read true only while the
     * state is ReadyState.
     */
    override val observeLoading get() = applyEnabled
    override val observeState get() = countText
    override val observeAllFiltersApplied get() = resetEnabled
    override val observeHasChanges get() = clearEnabled
    override val observeTitle get() = title

    override fun onClearAll() {
        mutableState.j(FilterViewState.CompletedState(dashboardData))
    }

    override fun onClearClicked() {
        // START is logged once per click. FINISH is logged only for Success or Error, so any other
        // outcome leaves the START unmatched.
        logFinishEvent(AnalyticsEvent2.START)
        viewModelScope.launch {
            mutableState.j(FilterViewState.ReadyState)
            val manager = filterRepository as DashboardManagerImpl
            val result = manager.safeApiCall(DashboardContinuation(null, manager, null))
            if (result is Outcome.Success) {
                // Default preferences instead of the stored ones, so the rebuilt model starts
                // without saved selections.
                val filterPreferences = EventsFilterPreferences()
                updateModel(result.value, filterPreferences)
                logFinishEvent(AnalyticsEvent2.FINISH)
            }
            else if (result is Outcome.Error)  {
                mutableState.j(FilterViewState.ErrorState(result.value.buildOkayButtonModel(this@EventsFilterViewModel)))
                logFinishEvent(AnalyticsEvent2.FINISH)
            }
        }
    }

    override fun onReset() {
        analytics.trackEvent(
            AnalyticsScreen.FILTER_EVENTS,
            SearchEventType.FILTERS_EVENTS_RENDER,
            AnalyticsEvent2.FINISH,
            EventSource.NATIVE)
        // A null filterData stores null preferences.
        val filter = filterData?.let { EventsFilterPreferences.from(it) }
        filterStorage.preferredEventFilters = filter
        mutableState.j(FilterViewState.CompletedState(dashboardData))
    }

    /**
     * Must stay above the maps below. Initializers run in order, and those maps read mutableState
     * through state.
     */
    private val mutableState: MutableLiveData<FilterViewState> = MutableLiveData()
    private val state: LiveData<FilterViewState> get() = mutableState
    private val applyEnabled: LiveData<Boolean> = state.map { it is FilterViewState.ReadyState }
    private val clearEnabled: LiveData<Boolean> = state.map { it is FilterViewState.ReadyState }
    private val resetEnabled: LiveData<Boolean> = state.map { it is FilterViewState.ReadyState }

    /**
     * Set once at construction. Nothing in this class updates it later.
     */
    private val title = MutableLiveData(localizedString(EventStringKey.EVENTS_FILTER_TITLE.key))

    private val mutableCountText: MutableLiveData<String> = MutableLiveData()
    val countText: LiveData<String> get() = mutableCountText

    /**
     * A null dashboard gives a generic error state and leaves filterData unchanged.
     */
    fun updateModel(dashboard: DashboardDataModel?, preferences: EventsFilterPreferences?) { dashboardData = dashboard
        val model = dashboard?.let { EventsFilterDataModel.from(it, filterNames, preferences, filterSettings, (libraryInfo.libraryInformation)?.localizedMessages) }
        mutableState.j(if (model != null) {
            // filterData and the count text are set before the new state is passed in. The
            // argument is evaluated first, so observers reacting to the state see the new model.
            FilterViewState.LoadingState.also { filterData = model
                mutableCountText.j(pluralString(mapOf(PluralCountCategory.ZERO to EventStringKey.VIEW_EVENTS_ZERO.key, PluralCountCategory.ONE to EventStringKey.VIEW_EVENTS_ONE.key, PluralCountCategory.OTHER to EventStringKey.VIEW_EVENTS_OTHER.key), model.selectedFilterCount()))
            }
        } else {
            val okayButtonModel = ApiError(ErrorStringKey.GENERIC_ERROR.key).buildOkayButtonModel(this)
            FilterViewState.ErrorState(okayButtonModel)
        })
    }

    /**
     * Every call logs under APPLY_EVENTS_FILTERS, whatever the event.
     */
    fun logFinishEvent(event: AnalyticsEvent2) {
        analytics.trackEvent(AnalyticsScreen.FILTER_EVENTS, SearchEventType.APPLY_EVENTS_FILTERS, event, EventSource.NATIVE,
        )
    }
}
