/*
 * Forwards a tap to HomeFragment.navigateToSearchAction, passing the search action of the
 * DashboardData captured at construction.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardData

class DashboardSearchActionClickHandler(
    private val homeFragment: HomeFragment,
    private val dashboardData: DashboardData
) : (View) -> Unit {
    override fun invoke(view: View) {
        HomeFragment.navigateToSearchAction(homeFragment, dashboardData.searchAction)
    }
}
