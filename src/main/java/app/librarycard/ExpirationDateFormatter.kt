package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel
import com.google.android.play.core.appupdate.d_2
import java.util.Locale

class ExpirationDateFormatter(val viewModel: CardViewModel): Function0<Any> by {
    /**
     * Falls back to the device locale when the provider has none.
     */
    val current = viewModel.localeProvider.locale ?: Locale.getDefault()
    d_2.u("MMM d, yyyy", current)
}
