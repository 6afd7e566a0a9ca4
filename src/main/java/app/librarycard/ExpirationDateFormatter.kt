/*
 * Creates a new month, day and year formatter on each call, in the provider's locale.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ExpirationDateFormatter(val viewModel: CardViewModel): Function0<SimpleDateFormat> by {
    /**
     * Falls back to the device default locale when the provider gives none.
     */
    val current = viewModel.localeProvider.locale ?: Locale.getDefault()
    SimpleDateFormat("MMM d, yyyy", current)
}
