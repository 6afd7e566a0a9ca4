package com.selsanex.ui.fragments.mainfragments.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import helpers.dpToPx
import q7.c_2
import res.ViewIds

class HomeBitmapTarget(
    private val holder: HomeFragment.StaffMemberViewHolder
) : c_2<Bitmap>() {

    override fun j(drawable: Drawable?) {
        // Do nothing
    }

    override fun a(bitmap: Bitmap) {
        (holder.findViewInItem(ViewIds.staffListImageView) as ImageView).let { imageView ->
            val newWidth = dpToPx(292)
            val newHeight = dpToPx(160)

            // The bitmap is scaled to newWidth, keeping its proportions. For example, with
            // newWidth 600px, a 1200x900 bitmap gives ratio 2 and scaled height 450.
            val aspectRatio = bitmap.width.toFloat() / newWidth.toFloat()
            val scaledHeight = (bitmap.height / aspectRatio).toInt()

            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, scaledHeight, true)

            // Crops from the top to at most newHeight. A shorter image keeps its own height,
            // because createBitmap throws when the area exceeds the source.
            val croppedBitmap = Bitmap.createBitmap(
                resizedBitmap, 0, 0,
                newWidth, if (newHeight > scaledHeight) scaledHeight else newHeight
            )

            imageView.setImageBitmap(croppedBitmap)
        }
    }
}
