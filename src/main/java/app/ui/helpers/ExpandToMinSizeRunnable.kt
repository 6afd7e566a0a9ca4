package app.ui.helpers

import android.view.View

/**
 * Run once the view is laid out: grows a view smaller than the minimum touch target to that size.
 */
class ExpandToMinSizeRunnable(private val view: View, private val minSize: Int) : Runnable {
    override fun run() {
        if (view.width < minSize) view.minimumWidth = minSize
        if (view.height < minSize) view.minimumHeight = minSize
    }
}
