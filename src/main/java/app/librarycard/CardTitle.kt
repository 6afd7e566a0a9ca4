/*
 * Picks the title for the card screen. It uses the plural string when the multiple-accounts
 * feature is on and the singular one otherwise, and checks the toggle on each call.
 */
package app.librarycard

import app.localization.LibraryFeature
import app.strings.LibraryCardKey
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class CardTitle(val viewModel: LibraryCardViewModel): Function0<String> by {
    if (viewModel.featureToggles.isFeatureEnabled(LibraryFeature.MULTIPLE_ACCOUNTS))
        viewModel.localizedStrings.getString(LibraryCardKey.CARD_TITLE_PLURAL.key)
    else
        viewModel.localizedStrings.getString(LibraryCardKey.CARD_TITLE.key)
}
