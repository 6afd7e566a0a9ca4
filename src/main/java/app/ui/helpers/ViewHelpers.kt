package app.ui.helpers

import android.content.Context
import android.view.View

/** The user's font scale (1.0 is the default size); no context counts as the default. */
fun Context?.getFontScale(): Float = this?.resources?.configuration?.fontScale ?: 1f

/** Moves the screen reader's focus to this view once it is laid out. */
fun View.requestAccessibilityFocus() = requestFocus(this)
