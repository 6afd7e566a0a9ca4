/*
 * Reports whether the home screen lists swap feature flag is enabled, checked on each call.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class HomeScreenListsSwapEnabledCheck(private val model: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean = model.featureFlagProvider.isFeatureEnabled(LibraryFeature.HOME_SCREEN_LISTS_SWAP)
}
