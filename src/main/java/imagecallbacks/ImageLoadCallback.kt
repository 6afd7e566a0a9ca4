package imagecallbacks

/**
 * Told how an image load ended: with the image, or with a failure.
 */
interface ImageLoadCallback<T> {

    fun onLoaded(image: T)

    fun onFailed()
}
