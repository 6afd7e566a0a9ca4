/*
 * Holds a circular progress drawable together with a WeakViewDrawableCallback as one value.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

data class DrawableViewData(val drawable: CircularProgressDrawable, val callback: WeakViewDrawableCallback)
