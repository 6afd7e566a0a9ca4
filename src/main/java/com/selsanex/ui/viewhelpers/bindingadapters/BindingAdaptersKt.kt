/*
 * Binds images and focus state to views from layout attributes. loadImage fetches a URL as a
 * bitmap through Glide, caching the original data on disk. A custom target drops bitmaps under 48
 * px on either side and scales the rest to fit the view's maximum size. A listener handles failed
 * loads. setPlaceholder is the common fallback for a null URL, a too-small bitmap or a failed
 * load. setFocusState derives focusability from one flag, and accessibility importance from that
 * flag together with the ViewState.
 */
@file:JvmName("BindingAdaptersKt")

package com.selsanex.ui.viewhelpers.bindingadapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.selsanex.surreypl.R
import androidx.core.content.ContextCompat
import app.core.ViewState
import app.ui.helpers.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.math.min

/**
 * Fallback image used whenever no usable bitmap can be shown.
 */
fun ImageView.setPlaceholder(context: Context) {
    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_empty_bib))
}

/**
 * image loading helper function
 *
 * @param imageView ImageView
 * @param url String?
 * @param context Context
 */

@BindingAdapter("loadImageFromUrl")
fun loadImage(imageView: ImageView, url: String?, context: Context) {
    // A null URL never reaches Glide; the placeholder is set at once.
    if (url != null) {
        val viewTarget = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                //This method is called after its old data has been delivered, so that no references to it remain by the Target. Subclasses should empty any references they have to the data previously provided via onResourceReady
            }

            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // Bitmaps under 48px fall back to the placeholder
                val isValidBitmap = bitmap.width >= 48 && bitmap.height >= 48
                if (isValidBitmap) {
                    // The view's max width and height pass through dpToPx, so they are treated as
                    // dp values and turned into pixels.
                    val maxWidth = imageView.maxWidth.dpToPx()
                    val maxHeight = imageView.maxHeight.dpToPx()
                    // The width always becomes maxWidth and the height follows the aspect ratio
                    // until it hits maxHeight. For example, a 400x300 bitmap with maxWidth 200 and
                    // maxHeight 120 gives a factor of 2.0 and a height of 150, capped to 120, so
                    // the result is 200x120.
                    val adjustmentFactor = bitmap.width.toFloat() / maxWidth
                    val adjustedHeight = (bitmap.height / adjustmentFactor).toInt()
                    val adjustedHeightToMax = min(adjustedHeight, maxHeight)
                    val b = Bitmap.createScaledBitmap(
                        bitmap,
                        maxWidth,
                        adjustedHeightToMax,
                        true
                    )
                    imageView.setImageBitmap(b)
                } else {
                    imageView.setPlaceholder(context)
                }
            }
        }

        // Returning false from onResourceReady lets Glide go on to deliver the bitmap to
        // viewTarget.
        val requestCallback: RequestListener<Bitmap> = object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean,
            ): Boolean = false

            // The placeholder is set here, and returning false lets Glide also report the failure
            // to the target.
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean,
            ): Boolean {
                // load placeholder if image can't be loaded
                imageView.setPlaceholder(context)
                return false
            }

        }

        val request = Glide.with(context).asBitmap().load(url)
        // DiskCacheStrategy.DATA stores the fetched source data rather than the decoded result.
        val cachedRequest = request.diskCacheStrategy(DiskCacheStrategy.DATA)
        // The listener is attached before into(), because into() starts the request.
        cachedRequest.listener(requestCallback)
        cachedRequest.into(viewTarget)
    } else {
        imageView.setPlaceholder(context)
    }

}

/**
 * requireAll means the adapter runs only when both attributes are set; a null flag is treated as
 * false.
 */
@BindingAdapter(value=["focusableInTouchMode","viewState"], requireAll = true)
fun setFocusState(view: View, focusableInTouchMode: Boolean?, viewState: ViewState<*>?) {
    view.isFocusable = focusableInTouchMode ?: false
    view.isFocusableInTouchMode = focusableInTouchMode ?: false
    // Accessibility is on when either the state is Success or the flag is true, so a non-Success
    // state with a false flag hides the view from accessibility services.
    if (viewState is ViewState.Success || focusableInTouchMode == true) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
