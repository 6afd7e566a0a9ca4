/*
 * Builds the barcode-scan hint by filling the localized hint string with the library's full name,
 * passed under the placeholder name libraryName.
 */
package app.checkedout.ui

import app.barcode.NavigationHelper
import app.strings.CheckoutStringKey
import com.selsanex.ui.fragments.checkout.CheckoutViewModel

class BarcodeHintWithLibrary(val model: CheckoutViewModel) : Function0<String> {
    override fun invoke(): String {
        val key: String = CheckoutStringKey.BARCODE_SCAN_HINT.key
        val arg = "libraryName" to model.getLibraryFullName()
        return NavigationHelper.formatString(model, key, mapOf(arg))
    }
}
