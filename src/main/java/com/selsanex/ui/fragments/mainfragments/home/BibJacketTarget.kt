/*
 * Receives a loaded bitmap for a bib card and decides whether to show it. The inherited isJacket
 * check chooses between showing the bitmap in the jacket image and showing the empty-jacket layout
 * instead. Clearing the image leaves the views unchanged.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selsanex.surreypl.R
import imageloading.ImageTarget

class BibJacketTarget(
    private val holder: HomeFragment.BibViewHolder
) : ImageTarget<Bitmap>() {
    override fun onImageReady(jacket: Bitmap) {
        // When isJacket rejects the bitmap, the bitmap is never set on the image view.
        if (!isJacket(jacket)) {
            holder.findViewInItem<ImageView>(R.id.jacketImageView).visibility = View.GONE
            holder.findViewInItem<RelativeLayout>(R.id.emptyJacketLayout).visibility = View.VISIBLE
        } else {
            // Both visibilities are set in each branch. This way a holder reused from an earlier
            // item does not keep the state left by the other branch.
            holder.findViewInItem<ImageView>(R.id.jacketImageView).visibility = View.VISIBLE
            holder.findViewInItem<RelativeLayout>(R.id.emptyJacketLayout).visibility = View.GONE
            holder.findViewInItem<ImageView>(R.id.jacketImageView).setImageBitmap(jacket)
        }
    }

    override fun onImageCleared(placeholder: Drawable?) {
        // no-op
    }
}
