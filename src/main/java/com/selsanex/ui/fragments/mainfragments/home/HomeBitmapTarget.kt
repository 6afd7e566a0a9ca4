/*
 * Glide target that fits a loaded image into the staff list image view of a staff member row. It
 * scales the bitmap to a fixed 292dp width, keeping its aspect ratio, then keeps at most the top
 * 160dp.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.helpers.dpToPx
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selsanex.surreypl.R

class HomeBitmapTarget(
    private val holder: HomeFragment.StaffMemberViewHolder
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(drawable: Drawable?) {
        // Do nothing
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        (holder.findViewInItem(R.id.staffListImageView) as ImageView).let { imageView ->
            val newWidth = 292.dpToPx()
            val newHeight = 160.dpToPx()

            // Example: if 292.dpToPx() is 584 and the bitmap is 1168x800, the ratio is 2.0 and
            // scaledHeight is 400.
            val aspectRatio = bitmap.width.toFloat() / newWidth.toFloat()
            val scaledHeight = (bitmap.height / aspectRatio).toInt()

            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, scaledHeight, true)

            // Cropping from the top-left keeps the upper part. Taking the smaller of the two
            // heights stays inside resizedBitmap, so a 400px image cut at 320px keeps 320.
            val croppedBitmap = Bitmap.createBitmap(
                resizedBitmap, 0, 0,
                newWidth, if (newHeight > scaledHeight) scaledHeight else newHeight
            )

            imageView.setImageBitmap(croppedBitmap)
        }
    }
}
