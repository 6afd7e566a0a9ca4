/*
 * Returns the localized barcode-scan label by looking up its string key through the card view
 * model.
 */
package app.librarycard

import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class BarcodeScanLabelProvider(private val viewModel: CardViewModel) :
    Function0<String> {
    override fun invoke(): String =
        viewModel.getString(LibraryCardKey.BARCODE_SCAN.key)
}
