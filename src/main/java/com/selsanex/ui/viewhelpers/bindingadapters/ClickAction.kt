/*
 * Single-method click callback; fun interface permits lambda syntax.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

fun interface ClickAction {
    fun onClick()
}
