package extensions

import androidx.appcompat.widget.Toolbar
import app.barcode.NavigationHelper
import app.localization.LocalizedStrings

/** The text of the key with its `(name)` placeholders filled from the arguments. */
fun LocalizedStrings.getStringWithArgs(key: String, args: Map<String, String?>): String =
    NavigationHelper.formatString(this, key, args)

/** Gives the toolbar the app's navigation icon and colours. */
fun Toolbar.setupToolbar() = NavigationHelper.setupToolbar(this)
