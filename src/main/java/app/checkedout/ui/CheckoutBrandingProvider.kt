/*
 * Returns the stored library's branding on each call, or null when no library information exists.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class CheckoutBrandingProvider(private val viewModel: CheckoutViewModel) : () -> Any? {
    override fun invoke(): Any? =
        viewModel.dataStore.getLibraryInformation()?.branding
}
