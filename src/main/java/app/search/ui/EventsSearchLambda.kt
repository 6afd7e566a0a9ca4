/*
 * Reports whether the events-search library feature is enabled, asking the feature flag provider
 * on every call.
 */
package app.search.ui

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel

class EventsSearchLambda(private val viewModel: SearchViewModel) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.featureFlagProvider.isFeatureEnabled(LibraryFeature.EVENTS_SEARCH)
}
