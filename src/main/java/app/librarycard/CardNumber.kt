/*
 * Supplies the card number by asking the view model on each call.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel

class CardNumber(val viewModel: CardViewModel): Function0<String> by {viewModel.getCardNumber()}
