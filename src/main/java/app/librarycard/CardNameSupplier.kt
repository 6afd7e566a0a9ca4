/*
 * Supplies the full name of the view model's current library card, read on each call.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel

class CardNameSupplier(val viewModel: CardViewModel): Function0<String> by {viewModel.libraryCard.fullName}
