/*
 * Acts as the load callback for a bib jacket image. A successful load changes nothing here. A
 * failed load hides the jacket image and shows the empty-jacket layout in the holder's item.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selsanex.surreypl.R
import imagecallbacks.ImageLoadCallback

class BibJacketCallback(
    private val holder: HomeFragment.BibViewHolder
) : ImageLoadCallback<Bitmap> {
    override fun onLoaded(jacketBitmap: Bitmap) {
        // no-op
    }

    /**
     * Both visibilities are set so that the placeholder takes the image's place.
     */
    override fun onFailed() {
        holder.findViewInItem<ImageView>(R.id.jacketImageView).visibility = View.GONE
        holder.findViewInItem<RelativeLayout>(R.id.emptyJacketLayout).visibility = View.VISIBLE
    }
}
