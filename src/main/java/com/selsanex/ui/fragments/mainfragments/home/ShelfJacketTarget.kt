/*
 * Puts a loaded bitmap into the shelf row's image view without any check and without changing
 * visibility. Clearing the image leaves the view as it is.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.selsanex.surreypl.R
import imageloading.ImageTarget

class ShelfJacketTarget(
    private val holder: HomeFragment.ShelfRowViewHolder
) : ImageTarget<Bitmap>() {
    override fun onImageReady(jacketBitmap: Bitmap) {
        holder.findViewInItem<ImageView>(R.id.imageView).setImageBitmap(jacketBitmap)
    }

    override fun onImageCleared(placeholder: Drawable?) {
        // no-op
    }
}
