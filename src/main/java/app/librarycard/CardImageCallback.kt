package app.librarycard

import android.graphics.Bitmap
import android.view.View
import app.image.ImageCallback

class CardImageCallback(val fragment: CardActionSheetFragment): ImageCallback<Bitmap?> {
    override fun onSuccess(result: Bitmap?) {

    }

    /**
     * On a failed load, hide the avatar and show the subtitle instead.
     */
    override fun onError() {
        fragment.binding.avatarImage.visibility = View.GONE
        fragment.binding.subtitleText.visibility = View.VISIBLE
    }
}
