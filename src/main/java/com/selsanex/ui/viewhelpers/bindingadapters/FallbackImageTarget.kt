/*
 * A Glide request listener that shows the shared placeholder on its view when a load fails, using
 * the view's own context. Both methods return false, so Glide still passes successes and failures
 * on to the target.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FallbackImageTarget(private val imageView: ImageView) :
    RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean,
    ): Boolean = false

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean,
    ): Boolean {
        // load placeholder if image can't be loaded
        imageView.setPlaceholder(imageView.context)
        return false
    }
}
