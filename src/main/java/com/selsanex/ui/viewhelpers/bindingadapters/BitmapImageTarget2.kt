/*
 * A Glide target for square thumbnails. Bitmaps of at least 48 px on each side are scaled to a
 * fixed square; smaller ones get the shared placeholder. Unlike loadImage, this ignores the aspect
 * ratio and the view's max size.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.helpers.dpToPx
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapImageTarget2(private val imageView: ImageView) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val isValidBitmap = resource.width >= 48 && resource.height >= 48
        imageView.apply {
            if (!isValidBitmap) {
                // bitmaps smaller than 48px are not shown
                imageView.setPlaceholder(context)
            } else {
                // Each accepted bitmap becomes a 100 dp square converted to pixels.
                val sizeInPx = 100.dpToPx()
                val b = Bitmap.createScaledBitmap(resource, sizeInPx, sizeInPx, true)
                setImageBitmap(b)
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
