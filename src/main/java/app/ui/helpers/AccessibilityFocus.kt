package app.ui.helpers

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Moves the accessibility focus to the view once it is laid out, so a screen reader reads it first.
 */
fun requestFocus(view: View) {
    view.post { view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
}

/** The toolbar's title view: the child text view showing its title, or null. */
fun Toolbar.findTitleView(): TextView? =
    (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text == title }
