/*
 * Glide target for the card rows that draws into the staff list image view at a fixed 292dp width.
 * Height follows the bitmap's aspect ratio and is capped at 160dp.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.helpers.dpToPx
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selsanex.surreypl.R

class StaffListBitmapTarget(
    private val holder: HomeFragment.CardViewHolder
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(drawable: Drawable?) {
        // Do nothing
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        (holder.findViewInItem(R.id.staffListImageView) as ImageView).let { imageView ->
            val newWidth = 292.dpToPx()
            val newHeight = 160.dpToPx()

            // The ratio is source width per target pixel. For example, a 584px bitmap at a 584px
            // target gives 1.0 and keeps its height.
            val aspectRatio = bitmap.width.toFloat() / newWidth.toFloat()
            val scaledHeight = (bitmap.height / aspectRatio).toInt()

            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, scaledHeight, true)

            // Only the top rows survive when the scaled height exceeds 160dp. A shorter image is
            // kept whole.
            val croppedBitmap = Bitmap.createBitmap(
                resizedBitmap, 0, 0,
                newWidth, if (newHeight > scaledHeight) scaledHeight else newHeight
            )

            imageView.setImageBitmap(croppedBitmap)
        }
    }
}
