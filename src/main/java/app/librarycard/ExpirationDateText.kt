/*
 * Builds the expiry line as the prefix, a colon and the formatted date. It returns an empty string
 * when the date is null or falls in 1969 or 1970.
 */
package app.librarycard

import com.selsanex.ui.fragments.librarycard.CardViewModel
import java.util.Calendar

class ExpirationDateText(val viewModel: CardViewModel): Function0<String> by {
    val expiryDate = viewModel.libraryCard.expiryDate

    expiryDate?.run {
        val calendar = Calendar.getInstance()
        calendar.setTime(this)

        calendar.get(Calendar.MONTH)
        // The year is read in the device time zone, so epoch zero falls in 1969 west of UTC, hence
        // both years.
        val year = calendar.get(Calendar.YEAR)

        // A date at the Unix epoch stands for an unset expiry date
        if (year == 1969 || year == 1970)
            ""
        else {
            val dateFormatter = viewModel.expirationDateFormatter.value
            "${viewModel.expirationDatePrefix.value}: ${dateFormatter.format(this)}"
        }
    } ?: ""
}
