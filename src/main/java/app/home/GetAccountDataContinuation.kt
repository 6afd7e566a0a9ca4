/*
 * Fetches the account dashboard and appends it as a section before the rating shelf or news step,
 * which both success and alternate-mode error paths reach.
 */
package app.home

import com.selsanex.core.datamodels.AccountDashboard
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import app.strings.ApiError

suspend fun HomeViewModel.getAccountData(
    sectionsList: ArrayList<DashboardSection>,
    isAlternate: Boolean
) {
    val dashboardManager = webContentRepository
    when (val result = dashboardManager.accountDashboard()) {
        is Outcome.Success -> {
            // The mapped dashboard must be added before the next step so it precedes later
            // sections.
            sectionsList.add((result.value as AccountDashboard).mapToData())
            loadRatingShelfOrNews(sectionsList, isAlternate)
        }
        is Outcome.Error -> {
            // A normal load stops here with an error state and ends refreshing; an alternate load
            // continues without the account section.
            when {
                !isAlternate -> {
                    sectionsState.value = buildErrorState(result.value as ApiError)
                    isRefreshing.value = false
                }
                else -> loadRatingShelfOrNews(sectionsList, true)
            }
        }
        else -> {}
    }
}
