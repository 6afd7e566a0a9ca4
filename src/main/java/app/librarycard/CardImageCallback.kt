/*
 * Glide listener for the action sheet's bitmap load. When the load fails, it hides the avatar
 * image and shows the subtitle text in its place.
 */
package app.librarycard

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CardImageCallback(val fragment: CardActionSheetFragment): RequestListener<Bitmap> {
    /**
     * Returning false lets Glide hand the bitmap to the target as usual.
     */
    override fun onResourceReady(
        resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean = false

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        fragment.binding.avatarImage.visibility = View.GONE
        fragment.binding.subtitleText.visibility = View.VISIBLE
        // Returning false lets Glide still run the target's own failure handling after these
        // visibility changes.
        return false
    }
}
