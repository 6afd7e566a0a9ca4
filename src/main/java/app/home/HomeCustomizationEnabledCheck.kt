/*
 * Reports whether the home customization feature flag is enabled, reading it again on each call.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class HomeCustomizationEnabledCheck(private val model: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean = model.featureFlagProvider.isFeatureEnabled(LibraryFeature.HOME_CUSTOMIZATION)
}
