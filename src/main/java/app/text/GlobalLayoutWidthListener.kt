/*
 * Calls the callback once the view is laid out with a positive size, and again each time its
 * measured width changes. It unregisters itself once a layout pass reports the same width as the
 * last one reported.
 */
package app.text

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutWidthListener(
    val view: View,
    val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Width last handed to the callback; it stays null until the first layout pass with a positive
     * size.
     */
    var cachedWidth: Int? = null

    override fun onGlobalLayout() {
        val width = cachedWidth
        // Example: width 300 is reported, and the next pass still measures 300, so the listener is
        // removed and later width changes go unseen.
        if (width != null && width == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            if (cachedWidth == null || cachedWidth != view.measuredWidth) {
                cachedWidth = view.measuredWidth
                callback(view)
            }
        }
    }
}
