/*
 * Supplies the barcode of the view model's current library card as the card number.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel

class CardNumberProvider(private val viewModel: CardViewModel) :
    Function0<String?> {
    override fun invoke(): String? =
        viewModel.libraryCard.barcode
}
