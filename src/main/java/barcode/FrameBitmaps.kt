package barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.media.Image
import android.view.View

/**
 * A camera frame (YUV_420_888) as a grey bitmap of its luminance plane, turned upright by the
 * frame's rotation: barcodes are read from brightness alone.
 */
fun Image.toBitmap(rotationDegrees: Int): Bitmap {
    val plane = planes[0]
    val buffer = plane.buffer
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        for (x in 0 until width) {
            val luma = buffer.get(y * plane.rowStride + x * plane.pixelStride).toInt() and 0xff
            pixels[y * width + x] = Color.rgb(luma, luma, luma)
        }
    }
    val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    if (rotationDegrees == 0) return bitmap
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, false)
}

/**
 * The part of the frame the preview shows: the preview fills its view, so a frame of another shape
 * is cut to the view's proportions around its centre. Unchanged while the view has no size.
 */
fun Bitmap.cropTo(view: View): Bitmap {
    if (view.width == 0 || view.height == 0) return this
    val scale = maxOf(view.width.toFloat() / width, view.height.toFloat() / height)
    val cropWidth = minOf(width, (view.width / scale).toInt()).coerceAtLeast(1)
    val cropHeight = minOf(height, (view.height / scale).toInt()).coerceAtLeast(1)
    return Bitmap.createBitmap(this, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight)
}
