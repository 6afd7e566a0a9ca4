/*
 * Wraps a nullable ClickAction as a View lambda; a null callback does nothing.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.view.View

internal class ClickCallbackFunction(
    private val callback: ClickAction?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback?.onClick()
    }
}
