/*
 * Reads the screen size from the current display metrics. getDpSize divides pixels by density and
 * truncates the result, so 1080 px at density 2.75 gives 392 dp. getPixelSize returns the raw
 * pixel values.
 */
package app.core

import android.content.Context
import android.util.Size

class ScreenSizeProviderImpl(
    private val context: Context
) : ScreenSizeProvider {
    override fun getDpSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels / displayMetrics.density
        val height = displayMetrics.heightPixels / displayMetrics.density

        return Size(width.toInt(), height.toInt())
    }

    override fun getPixelSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        return Size(width, height)
    }
}
