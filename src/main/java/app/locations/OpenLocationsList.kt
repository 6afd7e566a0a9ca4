/*
 * Opens the location filter as a dialog over the locations screen, after logging a start event for
 * the filter render.
 */
package app.locations

import android.os.Bundle
import app.base.LocationsFilterFragment
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent2 as EventPhase
import app.analytics.EventSource
import app.analytics.SearchEventType
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment

class OpenLocationsList(
    private val fragment: LocationsFragment,
) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        // Logged before the dialog is built, so the start event is recorded even when showing the
        // dialog does not succeed.
        AnalyticsTracker.trackEvent(
            model.analyticsLogger,
            AnalyticsScreen.FILTER_LOCATION,
            SearchEventType.FILTERS_LOCATION_RENDER,
            EventPhase.START,
            EventSource.NATIVE
        )
        val presenter = Presenter.LOCATIONS_LIST
        val filter = LocationsFilterFragment().apply {
            arguments = Bundle().apply {
                // Uses the same key and enum type that LocationsFragmentArgs.fromBundle expects
                // for the presenter.
                putSerializable("presenter", presenter)
            }
        }
        // Added to the child fragment manager with a null tag, so no tag can be used to find it
        // later.
        filter.show(fragment.childFragmentManager, null)
    }
}
