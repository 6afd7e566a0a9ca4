/*
 * A Glide target that puts a loaded bitmap into the given ImageView, skipping bitmaps already
 * recycled. Clearing the load leaves the view's current image untouched.
 */
package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapImageTarget(private val imageView: ImageView) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        if(!resource.isRecycled){
            imageView.setImageBitmap(resource)
        }

    }
}
