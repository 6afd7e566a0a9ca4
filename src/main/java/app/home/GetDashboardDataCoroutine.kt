/*
 * Fetches dashboard data with the repository's default events filter preferences and, on success,
 * stores the mapped model on the view model. It then builds the home sections from that model, the
 * stored event filters and the home customization settings, and passes them to loadForLaterShelf
 * with true. On error, an empty list goes to loadForLaterShelf with false. Any other outcome does
 * nothing.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import dashboard.DashboardSectionBuilder

/**
 * Gets and displays Dashboard.
 */
suspend fun getDashboardData(model: HomeViewModel) {
    val dashboardManager = model.webContentRepository
    val eventsFilterPreferences = dashboardManager.defaultEventsFilterPreferences()
    when (val outcome = dashboardManager.getDashboardData(eventsFilterPreferences)) {
        is Outcome.Success -> {
            val dashboardDataModel = outcome.value.mapToData()
            model.dashboardDataModel.value = dashboardDataModel
            dashboardManager.defaultEventsFilterPreferences()
            val isEventsEnabled =
                model.libraryInfoProvider.getLibraryInformation()?.isEventsEnabled ?: false
            model.loadForLaterShelf(
                DashboardSectionBuilder(
                    dashboardDataModel,
                    model,
                    model.sharedPreferenceStorage.preferredEventFilters,
                    model.sharedPreferenceStorage.homeCustomizationSettings
                ).buildSections(
                    isEventsEnabled
                ),
                true
            )
            model.updateSystemMessageCount()
            // This function clears the refresh indicator only on the success path.
            model.isRefreshing.value = false
        }
        is Outcome.Error -> model.loadForLaterShelf(ArrayList(), false)
        else -> {}
    }
}
