/*
 * A no-argument callback for the events section. It logs the start stage of the home render, then
 * navigates to the events filter with the home presenter.
 */
package com.selsanex.ui.fragments.mainfragments.home

import app.analytics.AnalyticsEventStage
import com.selsanex.helpers.Presenter
import app.home.ToEventsFilterDirections
import app.barcode.NavigationHelper

class EventsSectionClickHandler(
    private val homeFragment: HomeFragment,
    private val holder: HomeFragment.EventRowViewHolder
) : () -> Unit {
    override fun invoke() {
        homeFragment.homeViewModel.logHomeRender(AnalyticsEventStage.START)
        // Navigation
        val presenter = Presenter.HOME
        val action = ToEventsFilterDirections(presenter)
        NavigationHelper.navigate(homeFragment, action)
    }
}
