/*
 * Fetches dashboard data with null filter preferences and passes a success to updateDashboard with
 * false. On error, the cached sections are copied back into sectionsLiveData.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

suspend fun getDashboardDataWithoutEventsFilters(model: HomeViewModel) {
    val dashboardManager = model.webContentRepository
    when (val outcome = dashboardManager.getDashboardData(null)) {
        is Outcome.Success -> {
            model.updateDashboard(outcome.value, false)
        }
        is Outcome.Error -> model.sectionsLiveData.value = model.cachedSections.value
        else -> {}
    }
}
