package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.widget.ImageView
import p7.d_2

class FallbackImageTarget(private val imageView: ImageView) :
    d_2<Bitmap> {
    override fun a(resource: Bitmap) {
    }

    /**
     * Runs when the load fails and swaps in the placeholder. Successful results are not handled
     * here.
     */
    override fun b() {
        // load placeholder if image can't be loaded
        com.google.android.play.core.appupdate.d_2.O(imageView, imageView.context)
    }
}
