package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import helpers.dpToPx
import q7.c_2
import res.ViewIds

class StaffListBitmapTarget(
    private val holder: HomeFragment.CardViewHolder
) : c_2<Bitmap>() {

    override fun j(drawable: Drawable?) {
        // Do nothing
    }

    override fun a(bitmap: Bitmap) {
        (holder.findViewInItem(ViewIds.staffListImageView) as ImageView).let { imageView ->
            val newWidth = dpToPx(292)
            val newHeight = dpToPx(160)

            // The width is fixed to newWidth and the height follows the same ratio. For example,
            // with newWidth 600px, a 900x1500 bitmap gives ratio 1.5 and height 1000.
            val aspectRatio = bitmap.width.toFloat() / newWidth.toFloat()
            val scaledHeight = (bitmap.height / aspectRatio).toInt()

            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, scaledHeight, true)

            // Keeps the top part of the image, no taller than newHeight. The height is capped at
            // scaledHeight, since createBitmap rejects areas past the source edge.
            val croppedBitmap = Bitmap.createBitmap(
                resizedBitmap, 0, 0,
                newWidth, if (newHeight > scaledHeight) scaledHeight else newHeight
            )

            imageView.setImageBitmap(croppedBitmap)
        }
    }
}
