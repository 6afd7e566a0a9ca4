package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import m2.d_2

/**
 * Lets the spinner drawable draw inline as a character inside a button label.
 */
class LoadingDrawableSpan(
    private val drawable: d_2
) : DynamicDrawableSpan() {
    override fun getDrawable(): Drawable {
        return drawable
    }
}
