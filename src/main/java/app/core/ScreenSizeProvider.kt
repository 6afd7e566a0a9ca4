/*
 * Contract for screen size in density-independent pixels and in raw pixels.
 */
package app.core

import android.util.Size

interface ScreenSizeProvider {
    fun getDpSize(): Size
    fun getPixelSize(): Size
}
