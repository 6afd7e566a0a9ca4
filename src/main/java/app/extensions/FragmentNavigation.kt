package app.extensions

import androidx.navigation.NavDirections
import androidx.fragment.app.Fragment
import app.barcode.NavigationHelper
import app.localization.LocalizedStrings

/** Follows [directions] from this fragment's place in its navigation graph. */
fun Fragment.navigate(directions: NavDirections) = NavigationHelper.navigate(this, directions)

/** The HTML text of [key] with each `(token)` replaced by its value. */
fun LocalizedStrings.getHtmlWithTokens(key: String, tokens: Map<String, String?>): String =
    NavigationHelper.formatString(this, key, tokens)
