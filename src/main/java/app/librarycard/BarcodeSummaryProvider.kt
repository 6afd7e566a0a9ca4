/*
 * Builds a barcode summary from the barcode-number title and the barcode's characters, then joins
 * the two parts with joinToStringOrNull.
 */
package app.librarycard

import app.bibs.util.joinToStringOrNull
import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class BarcodeSummaryProvider(private val viewModel: CardViewModel) :
    Function0<String?> {
    override fun invoke(): String? =
        listOf(
            viewModel.getString(LibraryCardKey.BARCODE_NUMBER_TITLE.key),
            // every character of the barcode, separated by commas
            viewModel.libraryCard.barcode.chunked(1).joinToString(",")
        ).joinToStringOrNull()
}
