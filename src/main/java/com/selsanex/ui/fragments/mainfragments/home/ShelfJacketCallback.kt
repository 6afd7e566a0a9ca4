/*
 * Acts as the load callback for shelf row images. A successful load changes nothing here. A
 * failure hides the row's image view, and no placeholder is shown in its place.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.selsanex.surreypl.R
import imagecallbacks.ImageLoadCallback

class ShelfJacketCallback(
    private val holder: HomeFragment.ShelfRowViewHolder
) : ImageLoadCallback<Bitmap> {
    override fun onLoaded(jacketBitmap: Bitmap) {
        // no-op
    }

    override fun onFailed() {
        holder.findViewInItem<ImageView>(R.id.imageView).visibility = View.GONE
    }
}
