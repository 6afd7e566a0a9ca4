package app.librarycard

import android.graphics.Bitmap
import android.view.View
import app.imageloading.ImageLoadCallback

class BitmapLoadListener(private val fragment: CardSheetFragment) :
    ImageLoadCallback<Bitmap> {
    override fun onResourceReady(resource: Bitmap) {
    }

    /**
     * On a failed load the avatar is hidden and the subtitle shown instead.
     */
    override fun onLoadFailed() {
        fragment.binding.avatarImage.visibility = View.GONE
        fragment.binding.subtitleText.visibility = View.VISIBLE
    }
}
