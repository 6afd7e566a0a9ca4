/*
 * Reports whether the multiple-accounts feature toggle is on, checking it again on each call.
 */
package app.librarycard

import app.localization.LibraryFeature
import com.selsanex.ui.fragments.librarycard.LibraryCardViewModel

class MultipleAccountsFlag(val viewModel: LibraryCardViewModel): Function0<Boolean> by {viewModel.featureToggles.isFeatureEnabled(
        LibraryFeature.MULTIPLE_ACCOUNTS)}
