/*
 * Supplies the shared navigate-close string from the card view model's localized strings.
 */
package app.librarycard

import app.strings.CommonStringKey
import com.selsanex.ui.fragments.librarycard.CardViewModel

class NavigateCloseText(val viewModel: CardViewModel): Function0<String> by {viewModel.localizedStrings.getString(CommonStringKey.NAVIGATE_CLOSE.key)}
