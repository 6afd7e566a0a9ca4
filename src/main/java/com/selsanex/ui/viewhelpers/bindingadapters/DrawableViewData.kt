package com.selsanex.ui.viewhelpers.bindingadapters

import m2.d_2

/**
 * Keeps the drawable and its callback together in one value.
 */
data class DrawableViewData(val drawable: d_2, val callback: WeakViewDrawableCallback)
