/*
 * Forwards a tap to HomeFragment.navigateToSearchAction, passing the search action captured at
 * construction.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import com.selsanex.core.datamodels.DashboardSearchAction

class SearchActionClickHandler(
    private val homeFragment: HomeFragment,
    private val action: DashboardSearchAction
) : (View) -> Unit {
    override fun invoke(view: View) {
        HomeFragment.navigateToSearchAction(homeFragment, action)
    }
}
