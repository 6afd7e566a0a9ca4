/*
 * Runs once: it unregisters itself before the first draw, sets the margin from the measured
 * parent, and lets that frame draw.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.res.Resources
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives [targetView] a top margin of the screen height minus the measured height of [parentView].
 */
class BottomMarginPreDrawListener(
    private val parentView: ConstraintLayout,
    private val resources: Resources,
    private val targetView: ConstraintLayout,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        parentView.viewTreeObserver.removeOnPreDrawListener(this)
        // Example: a 2000 px screen and a 1500 px parent give a 500 px top margin. A parent taller
        // than the screen gives a negative margin.
        val margin = resources.displayMetrics.heightPixels - parentView.measuredHeight
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, margin, 0, 0)
        targetView.layoutParams = params
        return true
    }

}
