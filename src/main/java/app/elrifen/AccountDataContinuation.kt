/*
 * Fetches the account dashboard and updates two view-model states: shelvesState is republished
 * from shelvesInfo whenever that is non-null, and dashboardSectionState gets the mapped value on
 * success or null on error. Any other outcome changes nothing.
 */
package app.elrifen

import app.core.ViewState
import app.dashboard.DashboardManagerImpl
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.fragments.mainfragments.shelves.ElriFenViewModel

suspend fun ElriFenViewModel.getAccountData() {
    // Throws ClassCastException unless repository is a DashboardManagerImpl.
    val dashboardManager = repository as DashboardManagerImpl
    dashboardManager.accountDashboard().apply {
        when (this) {
            is Outcome.Success -> {
                shelvesInfo?.let {
                    shelvesState.value = ViewState.Success(it)
                }
                dashboardSectionState.value = value.mapToData()
            }
            is Outcome.Error -> {
                shelvesInfo?.let {
                    shelvesState.value = ViewState.Success(it)
                }
                dashboardSectionState.value = null
            }
            else -> Unit
        }
    }
}
