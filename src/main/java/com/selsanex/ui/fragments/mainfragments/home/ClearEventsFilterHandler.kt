/*
 * Clears the saved events filter and reloads the dashboard when tapped. The section first shows
 * its loading layout and hides its empty layout, and this holder's adapter position is recorded on
 * the fragment. The cleared preferences are then written to storage, and getDashboardData is
 * launched.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.home.getDashboardData
import com.selsanex.surreypl.R
import com.selsanex.core.datamodels.EventsFilterPreferences
import kotlinx.coroutines.launch

class ClearEventsFilterHandler(
    private val holder: HomeFragment.DashboardSectionViewHolder,
    private val view: TextView,
    private val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // The loading state is shown before the reload starts, not when it ends.
        holder.findViewInItem<View>(R.id.loadingEventsLayout).visibility = View.VISIBLE
        holder.findViewInItem<LinearLayout>(R.id.emptySectionLayout).visibility = View.GONE
        homeFragment.lastPosition = holder.absoluteAdapterPosition
        val viewModel = homeFragment.homeViewModel
        val preferences = EventsFilterPreferences.clear()
        // The cleared filter is saved before the coroutine starts. getDashboardData runs in the
        // view model's scope, so it is not tied to this view's lifetime.
        viewModel.sharedPreferenceStorage.preferredEventFilters = preferences
        viewModel.viewModelScope.launch {
            getDashboardData(viewModel)
        }
    }
}
