package com.selsanex.ui.viewhelpers.bindingadapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.play.core.appupdate.d_2
import q7.c_2

class BitmapImageTarget(private val imageView: ImageView) : c_2<Bitmap>() {
    override fun j(placeholder: Drawable?) {
    }

    override fun a(
        resource: Bitmap,
    ) {
        // The bitmap is applied only when this check passes; otherwise the view keeps its current
        // image.
        if(d_2.I(resource)){
            imageView.setImageBitmap(d_2.U(resource))
        }

    }
}
