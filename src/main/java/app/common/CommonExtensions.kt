package app.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.barcode.NavigationHelper
import app.localization.LocalizedStrings
import app.strings.HomeKey
import app.util.toColorIntOrNull
import com.selsanex.core.datamodels.EventStatus
import com.selsanex.core.datamodels.EventsData

/** Follows [directions] from this fragment's place in its navigation graph. */
fun Fragment.navigateTo(directions: NavDirections) {
    findNavController().navigate(directions)
}

/** The localized text of [key] with its `(name)` placeholders filled from [replacements]. */
fun buildAccessibilityLabel(strings: LocalizedStrings, key: String, replacements: Map<String, String?>): String =
    NavigationHelper.formatString(strings, key, replacements)

/** An event card read aloud: its status, title, branch, day and month, and duration, skipping the missing parts. */
fun EventsData.contentDescription(strings: LocalizedStrings): String = listOfNotNull(
    when (eventStatus) {
        EventStatus.CANCELLED -> strings.getString(HomeKey.CANCELLED_TITLE.key)
        EventStatus.FEATURED -> strings.getString(HomeKey.FEATURED_TITLE.key)
        null -> null
    },
    title, branchName, listOfNotNull(day, month).joinToString(" ").ifEmpty { null }, eventDuration
).joinToString(", ")

/** The colour a `#rrggbb` text names, or null when it names none. */
fun String.parseColorOrNull(): Int? = toColorIntOrNull()
