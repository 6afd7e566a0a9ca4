/*
 * Supplies the library's branding untyped, or null when library information is absent.
 */
package app.checkedout.ui

import com.selsanex.ui.fragments.checkout.FinishCheckoutViewModel

class LibraryBrandingProvider(val model: FinishCheckoutViewModel) : Function0<Any?> {
    override fun invoke() = model.checkoutSource.getLibraryInformation()?.branding
}
