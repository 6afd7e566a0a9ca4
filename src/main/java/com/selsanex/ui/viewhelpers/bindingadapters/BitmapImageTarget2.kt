package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.play.core.appupdate.d_2
import helpers.dpToPx
import q7.c_2

class BitmapImageTarget2(private val imageView: ImageView) : c_2<Bitmap>() {

    override fun a(resource: Bitmap) {
        // Both sides must be at least 48 px, so a 47x200 bitmap gets the placeholder.
        val isValidBitmap = resource.width >= 48 && resource.height >= 48
        imageView.apply {
            if (!isValidBitmap) {
                // bitmaps smaller than 48px are not shown
                d_2.O(imageView, context)
            } else {
                val sizeInPx = 100.dpToPx
                // Always scales to a 100 dp square, ignoring the source aspect ratio.
                val b = Bitmap.createScaledBitmap(resource, sizeInPx, sizeInPx, true)
                setImageBitmap(b)
            }
        }
    }

    override fun j(placeholder: Drawable?) {}
}
