/*
 * Builds a location filter model from a selection input through an injected factory and publishes
 * it as a LocationFilterState in LiveData, together with a pluralised results label. loadModel is
 * the central path: initialize calls it directly, while applySelectionChange and onClearClicked
 * first read the current model, transform its selection input and then reload. Most observed
 * values are derived from resultState, so one assignment there updates them together.
 * filterModelFactory has to be set before any load, because without it every load produces an
 * error state. Analytics events mark when an apply starts and finishes and when a reset renders.
 */
package com.selsanex.ui.fragments.mainfragments.locations.filters

import app.analytics.SearchEventType as AnalyticsAction
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.EventSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.banner.BannerTextSourceImpl
import app.errors.buildOkayButtonModel
import com.selsanex.core.datamodels.LocationFilterDataModel
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import app.eventsfilter.BaseEventsFilterViewModel
import app.localization.LocalizedStringProvider
import app.localization.PluralCountCategory
import app.base.LocationFilterState
import app.strings.ApiError
import app.strings.BranchStatusLabel
import app.strings.ErrorStringKey
import app.core.LibraryInformationHolder as TrackerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationsFilterViewModel @Inject constructor(
    localizedStringProvider: LocalizedStringProvider,
    bannerTextSource: BannerTextSourceImpl,
    trackerHelper: TrackerHelper,
    private val tracker: AnalyticsTracker,
) : BaseEventsFilterViewModel(bannerTextSource, localizedStringProvider, trackerHelper) {

    /**
     * The single source of state: filterModel, hasFilters and hasResults are all mapped from it.
     */
    val resultState = MutableLiveData<LocationFilterState>()
    val results: LiveData<LocationFilterState> = resultState
    /**
     * Only loaded and completed states carry a model. Loading and error map to null, so while in
     * those states no selection change or reset can reuse a model. A map result recomputes only
     * while it has an active observer.
     */
    private val filterModel: LiveData<LocationFilterDataModel?> = results.map { results ->
        when (results) {
            is LocationFilterState.LoadingState -> null
            is LocationFilterState.LoadedState -> results.locationFilterDataModel
            is LocationFilterState.CompletedState -> results.locationFilterDataModel
            is LocationFilterState.ErrorState -> null
        }
    }
    /**
     * While this is null both create calls yield null, so loadModel publishes an error state with
     * a count of 0.
     */
    var filterModelFactory: LocationFilterDataModelFactory? = null

    private val hasChanges: LiveData<Boolean> by lazy { MutableLiveData(false) }

    private val hasFilters = filterModel.map { results -> results != null }
    /**
     * CompletedState, as set by onReset, counts as not loaded here, even though it still holds a
     * model.
     */
    private val hasResults = results.map { results -> results is LocationFilterState.LoadedState }
    private val resultsText = MutableLiveData<String>()
    val resultsTextSource: LiveData<String> = resultsText
    private val title = MutableLiveData(getString(BranchStatusLabel.FILTER_TITLE.key))

    override fun observeLoading(): LiveData<Boolean> = hasChanges

    override fun observeAllFiltersApplied(): LiveData<Boolean> = hasResults

    override fun observeHasChanges(): LiveData<Boolean> = hasFilters

    /**
     * Puts the view model into the loading state.
     */
    override fun onClearAll() {
        resultState.value = LocationFilterState.LoadingState
    }

    /**
     * START is tracked first. FINISH comes from loadModel only if a current model with a selection
     * input exists; otherwise nothing reloads.
     */
    override fun onClearClicked() {
        trackApply(AnalyticsEvent2.START)
        applySelectionChange { it.clearSelection() }
    }

    override fun onReset() {
        // Reuses the current model as a completed state, or reports an unknown load error when
        // there is none.
        resultState.value = filterModel.value?.let { model ->
            LocationFilterState.CompletedState(model)
        } ?: run {
            LocationFilterState.ErrorState(
                ApiError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, ErrorStringKey.ERROR.key).buildOkayButtonModel(
                    this
                )
            )

        }
        // The render FINISH event is sent in both cases.
        tracker.track(
            AnalyticsScreen.FILTER_LOCATION,
            AnalyticsAction.FILTERS_LOCATION_RENDER,
            AnalyticsEvent2.FINISH,
            EventSource.NATIVE
        )
    }

    fun loadModel(locationFilterSelectionInput: LocationFilterSelectionInput?) {
        val newModel = if (locationFilterSelectionInput != null) {
            filterModelFactory?.create(locationFilterSelectionInput)
        } else {
            filterModelFactory?.create()
        }
        // A null model counts as 0 filtered locations.
        val totalCount = newModel?.filteredLocations?.size ?: 0
        // The label is set before resultState, so it already matches the new count when the state
        // changes.
        resultsText.value = getQuantityString(
            hashMapOf(
                PluralCountCategory.ZERO to BranchStatusLabel.FILTER_VIEW_RESULTS_ZERO.key,
                PluralCountCategory.ONE to BranchStatusLabel.FILTER_VIEW_RESULTS_ONE.key,
                PluralCountCategory.OTHER to BranchStatusLabel.FILTER_VIEW_RESULTS_OTHER.key
            ), totalCount
        )
        resultState.value = newModel?.let { model ->
            LocationFilterState.LoadedState(model)
        } ?: LocationFilterState.ErrorState(
            ApiError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, ErrorStringKey.ERROR.key).buildOkayButtonModel(
                this
            )
        )
        // FINISH is tracked even when the load ended in an error state.
        trackApply(AnalyticsEvent2.FINISH)
    }

    fun trackApply(event: AnalyticsEvent2) {
        tracker.track(
            AnalyticsScreen.FILTER_LOCATION,
            AnalyticsAction.APPLY_LOCATION_FILTERS,
            event,
            EventSource.NATIVE
        )
    }

    override fun observeState(): LiveData<String> = resultsTextSource

    /** The brand colour the filter list's headers are styled with. */
    fun getSectionTitle(): String = primaryBrandColor.orEmpty()

    /** The tint of a chosen filter: the brand colour. */
    fun getPrimaryCount(): Int? = brandColorInt

    /** Loads the filter list from the locations' current selection (none: all filters off). */
    fun initialize(initialSelection: LocationFilterSelectionInput?) = loadModel(initialSelection)

    override fun observeTitle(): LiveData<String> {
        return title
    }

    /**
     * Does nothing when there is no current model or its selectionInput is null. Otherwise the
     * transformed input is loaded as a new model.
     */
    fun applySelectionChange(selectionFunction: (LocationFilterSelectionInput) -> LocationFilterSelectionInput) {
        filterModel.value?.let { model ->
            model.selectionInput?.let { input ->
                loadModel(selectionFunction(input))
            }
        }
    }
}
