/*
 * Builds localized branch status text, an open or closed label with an optional time, and colors
 * the label green for open or dark red for closed. updateFormattedTimes runs formatStatusText on
 * each location's latest status and stores the result, or null when there is no status.
 * BranchStatusFormatter exposes the same formatting with a nullable Context, which must not be
 * null.
 */
package app.ui.helpers

import android.content.Context
import android.text.SpannableString
import app.barcode.NavigationHelper
import app.localization.LocalizedStrings
import app.strings.BranchStatusLabel
import app.strings.TimingLabelKey
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.LocationData
import com.selsanex.surreypl.R
import java.util.regex.Pattern

fun List<LocationData>.updateFormattedTimes(
    context: Context,
    stringsDataSource: LocalizedStrings
) {
    forEach { location ->
        val status = location.latestAvailabilityStatus
        location.formattedTime = if (status != null) {
            status.formatStatusText(
                context,
                stringsDataSource
            )
        } else {
            null
        }
    }
}

fun Pair<BranchStatus, String?>.formatStatusText(
    context: Context,
    stringsDataSource: LocalizedStrings
): SpannableString {
    val (statusEnum, timeParameter) = this
    val statusLabel = when (statusEnum) {
        BranchStatus.OPEN -> stringsDataSource.getString(BranchStatusLabel.OPEN.key)
        BranchStatus.CLOSED -> stringsDataSource.getString(BranchStatusLabel.CLOSED.key)
    }
    // With a time, the label and time fill the BRANCH_TIMING template; without one, the text is
    // the closed label alone.
    val statusText = timeParameter?.let {
        NavigationHelper.formatString(
            stringsDataSource,
            TimingLabelKey.BRANCH_TIMING.key,
            mapOf("status" to statusLabel, "timeParameter" to it)
        )
    } ?: stringsDataSource.getString(BranchStatusLabel.CLOSED.key)

    // The label is quoted, so characters such as parentheses in a translation are matched
    // literally. Only the first occurrence is colored: the label Open in "Open until 5:00 PM"
    // gives the range 0 until 4.
    val matcher = Pattern.compile(Pattern.quote(statusLabel)).matcher(statusText)
    val range = if (matcher.find(0)) {
        matcher.start() until matcher.end()
    } else {
        null
    }
    // When the label is not found, for example an OPEN label missing from the closed fallback
    // text, the text is returned uncolored.
    return range?.takeIf { !it.isEmpty() && it.first >= 0 }?.let {
        when (statusEnum) {
            BranchStatus.OPEN -> NavigationHelper.applyColorSpan(
                statusText,
                it,
                R.color.colorGenericGreen,
                context
            )
            BranchStatus.CLOSED -> NavigationHelper.applyColorSpan(
                statusText,
                it,
                R.color.colorGenericDarkRed,
                context
            )
        }
    } ?: SpannableString(statusText)
}

/** The branch status line ("Open until 5:00 PM"), for callers that format it by name. */
object BranchStatusFormatter {
    /**
     * Throws IllegalArgumentException when context is null.
     */
    @JvmStatic
    fun formatStatusText(status: Pair<BranchStatus, String?>, context: Context?, strings: LocalizedStrings): SpannableString =
        status.formatStatusText(requireNotNull(context), strings)
}
