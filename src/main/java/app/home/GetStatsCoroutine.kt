/*
 * Fetches the borrowing summary into accountStatus, or sets it to null on error. In both cases it
 * then starts getDashboardData.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Gets account stats, then loads the dashboard data.
 */
suspend fun getStats(model: HomeViewModel) {
    val dashboardManager = model.webContentRepository
    when (val outcome = dashboardManager.getBorrowingSummary()) {
        is Outcome.Success -> {
            model.accountStatus.value = outcome.value.mapToData()
            // getDashboardData runs as a separate coroutine in the view model scope, so getStats
            // returns without waiting for the dashboard load.
            model.viewModelScope.launch { getDashboardData(model) }
        }
        is Outcome.Error -> {
            model.accountStatus.value = null
            model.viewModelScope.launch { getDashboardData(model) }
        }
        else -> {}
    }
}
