package app.librarycard

import app.ui.helpers.LibraryCardBarcodeMapper
import com.selsanex.ui.fragments.librarycard.CardViewModel

class BarcodeFormatProvider(private val viewModel: CardViewModel) :
    Function0<Any?> {
    /**
     * Null when library information or its barcode format is absent.
     */
    override fun invoke(): Any? =
        viewModel.libraryInfoSource.libraryInformation?.libraryCardBarcodeFormat?.let {
            LibraryCardBarcodeMapper.toBarcodeFormat(it)
        }
}
