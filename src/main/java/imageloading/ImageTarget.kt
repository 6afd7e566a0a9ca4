package imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that hands a loaded image to [onImageReady] and a cleared load to
 * [onImageCleared].
 */
abstract class ImageTarget<T : Any> : CustomTarget<T>() {

    abstract fun onImageReady(image: T)

    abstract fun onImageCleared(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onImageReady(resource)

    override fun onLoadCleared(placeholder: Drawable?) = onImageCleared(placeholder)
}
