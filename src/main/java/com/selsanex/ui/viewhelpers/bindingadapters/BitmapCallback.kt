/*
 * A Glide listener that watches bitmap loads without handling them. Both callbacks return false,
 * so Glide still delivers the bitmap, or its error handling, to the target as usual.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapCallback : RequestListener<Bitmap> {
    override fun onResourceReady(bitmap: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }
}
