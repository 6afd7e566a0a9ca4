/*
 * Returns the stored preferred location ids as a set when the preferred-locations display feature
 * is on; otherwise, or with no stored list, it returns an empty set.
 */
package app.eventsfilter

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.filters.EventsFilterViewModel

class ElteVoProvider(val viewModel: EventsFilterViewModel) : Function0<Set<String>> {
    override fun invoke(): Set<String> =
        viewModel.filterStorage.getPreferredLocationIdsList()
            ?.takeIf { viewModel.featureFlags.isFeatureEnabled(LibraryFeature.PREFERRED_LOCATIONS_DISPLAY) }
            ?.toSet()
            ?: setOf()
}
