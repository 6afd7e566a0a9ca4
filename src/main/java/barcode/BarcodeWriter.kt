/*
 * Renders a string as a barcode bitmap of the requested size.
 */
package barcode

import android.graphics.Bitmap

interface BarcodeWriter {
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap
}
