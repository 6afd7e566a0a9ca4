/*
 * A drawable callback that holds its view only weakly, so the drawable does not keep the view
 * alive. Invalidation redraws the view if it still exists, and scheduling requests are ignored.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference

class WeakViewDrawableCallback(
    private val viewRef: WeakReference<View>
) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        viewRef.get()?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }
}
