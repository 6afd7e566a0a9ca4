package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap

/**
 * Both overrides have empty bodies, so calls here change no state.
 */
class BitmapCallback : p7.d_2<Bitmap> {
    override fun a(bitmap: Bitmap) {

    }

    override fun b() {

    }
}
