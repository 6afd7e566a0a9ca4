package viewutils

import androidx.appcompat.widget.Toolbar
import app.barcode.NavigationHelper

/** Sets the toolbar up as the app's screens show theirs. */
fun Toolbar.setupWithNavController() = NavigationHelper.setupToolbar(this)
