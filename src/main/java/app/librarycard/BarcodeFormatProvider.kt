/*
 * Supplies the current library's barcode format by converting its configured value, or null when
 * the library information or its format is missing.
 */
package app.librarycard

import app.ui.helpers.toBarcodeFormat
import barcode.BarcodeFormat
import com.selsanex.ui.fragments.librarycard.CardViewModel

class BarcodeFormatProvider(private val viewModel: CardViewModel) :
    Function0<BarcodeFormat?> {
    override fun invoke(): BarcodeFormat? =
        viewModel.libraryInfoSource.getLibraryInformation()?.libraryCardBarcodeFormat?.let {
            toBarcodeFormat(it)
        }
}
