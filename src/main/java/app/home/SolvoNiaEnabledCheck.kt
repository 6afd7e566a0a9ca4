/*
 * Reports whether the RFID checkout feature flag is enabled, read through the home view model's
 * provider; no library information is consulted.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class SolvoNiaEnabledCheck(private val viewModel: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.featureFlagProvider.isFeatureEnabled(LibraryFeature.RFID_CHECKOUT)
}
