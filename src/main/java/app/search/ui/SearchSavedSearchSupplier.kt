/*
 * Reports on each call whether LibraryFeature.SAVED_SEARCH is enabled, according to the view
 * model's feature flag provider.
 */
package app.search.ui

import com.selsanex.ui.fragments.mainfragments.search.SearchViewModel
import app.localization.LibraryFeature

class SearchSavedSearchSupplier(private val viewModel: SearchViewModel) : () -> Boolean {
        override operator fun invoke(): Boolean = viewModel.featureFlagProvider.isFeatureEnabled(LibraryFeature.SAVED_SEARCH)
    }
