/*
 * Toggles one filter on the shared data model, refetches search results with the resulting
 * preferences and sort, then either publishes the mapped results or undoes the toggle and shows an
 * error. An analytics finish event is tracked once the fetch yields a success or error outcome.
 */
package app.search.filters

import app.analytics.AnalyticsEvent2 as EventStatus
import app.strings.ApiError
import app.strings.ErrorStringKey as LoadErrorStringKey
import app.errors.buildOkayButtonModel
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.ui.fragments.mainfragments.search.filters.SearchFilterViewModel

suspend fun onFilterClickedCoroutine(
    viewModel: SearchFilterViewModel,
    id: String,
    category: SearchFilterCategory
) {
    var dataModel = viewModel.filterDataModel
    val localUiState = viewModel.mutableUiState
    if (dataModel?.toggleFilter(id, category) == true) {
        localUiState.value = ViewState.Loaded
        val preferences = SearchFilterPreferences.from(dataModel)
        // A SORT_BY click stores its id as the new sort override and uses it; any other category
        // keeps the current override, so a genre click while the override is "newest" still
        // fetches sorted by "newest".
        val sortId = viewModel.sortOverride.let { sortOverride ->
            when (category) {
                SearchFilterCategory.SORT_BY -> id.also {
                    viewModel.sortOverride = id
                }
                else -> sortOverride
            }
        }
        when (val outcome = viewModel.fetchSearchResults(preferences, sortId)) {
            is Outcome.Success -> {
                viewModel.updateResults(
                    viewModel.resultsFactory.mapToSearchResults(outcome.value)
                )
                viewModel.trackFilterEvent(EventStatus.FINISH)
            }
            is Outcome.Error -> {
                // Toggling the same filter again reverts it, keeping the model in step with the
                // results still shown.
                dataModel.toggleFilter(id, category)
                localUiState.value = ViewState.Error(
                    errorModel = outcome.value.buildOkayButtonModel(viewModel)
                )
                viewModel.trackFilterEvent(EventStatus.FINISH)
            }
            else -> {}
        }

    } else {
        // Reached when there is no data model or toggleFilter does not return true.
        localUiState.value = ViewState.Error(
            errorModel = ApiError(LoadErrorStringKey.UNKNOWN_LOAD_ERROR.key).buildOkayButtonModel(viewModel)
        )
    }
}
