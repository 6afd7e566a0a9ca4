/*
 * Toggles one filter, then reloads the dashboard with the new preferences, publishing each step to
 * the view model's mutable state. ReadyState is set before the suspending fetch; if the fetch
 * fails, the same toggle is applied again to undo it and an error dialog is shown.
 */
package app.eventsfilter

import app.errors.buildOkayButtonModel
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.strings.ApiError
import app.strings.ErrorStringKey
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel

suspend fun EventsFilterViewModel.toggleFilterAndApply(
    filterId: String,
    filterCategory: EventsFilterCategory
) {
    val filterData = filterData
    val currentState = mutableState

    // A missing filter set and a rejected toggle both show the generic error, and no fetch is
    // made.
    if (filterData == null || !filterData.toggleFilter(filterId, filterCategory)) {
        val error = ApiError(ErrorStringKey.GENERIC_ERROR.key)
        val errorModel = error.buildOkayButtonModel(this)
        currentState.value = FilterViewState.Error(errorModel)
        return
    }

    currentState.value = FilterViewState.ReadyState


    // Built after the toggle, so the request includes the new choice.
    val updatedPreferences = EventsFilterPreferences.from(filterData)
    val result = filterRepository.getDashboardData(updatedPreferences)

    // Any other outcome leaves the state at ReadyState and logs nothing.
    when (result) {
        is Outcome.Success -> {
            updateModel(result.value, updatedPreferences)
            logFinishEvent(AnalyticsEvent.FINISH)
        }

        is Outcome.Error -> {
            // Revert the toggle since the update failed
            filterData.toggleFilter(filterId, filterCategory)


            val error = result.value
            val errorModel = error.buildOkayButtonModel(this)
            currentState.value = FilterViewState.Error(errorModel)
            logFinishEvent(AnalyticsEvent.FINISH)
        }
        else -> {}
    }
}
