/*
 * A text span that draws the given progress drawable inline, returning that same drawable every
 * time. The span's size comes from the bounds already set on the drawable.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class LoadingDrawableSpan(
    private val drawable: CircularProgressDrawable
) : DynamicDrawableSpan() {
    override fun getDrawable(): Drawable {
        return drawable
    }
}
