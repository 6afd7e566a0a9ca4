/*
 * Reports checkout as available when either the standard checkout flag or the RFID checkout flag
 * is enabled.
 */
package app.home

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.mainfragments.home.HomeViewModel

class CheckoutAvailableCheck(private val model: HomeViewModel) : () -> Boolean {
    override fun invoke(): Boolean = model.featureFlagProvider.isFeatureEnabled(LibraryFeature.CHECKOUT) ||
            model.featureFlagProvider.isFeatureEnabled(LibraryFeature.RFID_CHECKOUT)
}
