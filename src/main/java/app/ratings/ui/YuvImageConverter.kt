/*
 * Prepares camera frames for RenderScript. extractYuvBytes writes the cropped planes of an image
 * into an array the caller supplies, and the script and allocation fields hold the RenderScript
 * side. outputIndex places the chroma bytes, so it must be set before extraction to the number of
 * luma bytes written. For example, a 640×480 crop writes 307200 Y bytes, so outputIndex 307200
 * puts the interleaved chroma right after them. The out array must hold the luma bytes plus twice
 * the halved crop area, e.g. 307200 + 2×76800 = 460800.
 */
package app.ratings.ui

import android.content.Context
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import java.nio.Buffer

/**
 * Holds a RenderScript YUV-to-RGB intrinsic and copies the planes of a YUV_420_888 [Image]
 * into an NV21 byte layout.
 */
class YuvImageConverter(context: Context) {
    /**
     * One RenderScript context is created per converter and shared by the intrinsic below.
     */
    val renderScript: RenderScript = RenderScript.create(context)
    /**
     * The U8_4 element makes the intrinsic produce four unsigned bytes per output pixel.
     */
    val yuvToRgbScript: ScriptIntrinsicYuvToRGB = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))

    /**
     * These stay null until assigned from outside; nothing in this class creates them.
     */
    var inputAllocation: Allocation? = null
    var outputAllocation: Allocation? = null
    var outputBytes: ByteArray? = null

    // Offset in the output at which the interleaved V/U bytes start
    var outputIndex: Int = -1

    // Copies the Y plane verbatim, then interleaves the V plane (even offsets) and the U plane
    // (odd offsets) from [outputIndex] on, honoring each plane's rowStride and pixelStride.
    fun extractYuvBytes(image: Image, out: ByteArray) {
        val crop = image.cropRect
        for ((planeIndex, plane) in image.planes.withIndex()) {
            var channelOffset: Int
            val channelStep: Int
            // Only the first three planes are copied; any further plane is skipped by the else
            // branch.
            when (planeIndex) {
                0 -> {
                    channelOffset = 0
                    channelStep = 1
                }
                1 -> {
                    channelOffset = outputIndex + 1
                    channelStep = 2
                }
                2 -> {
                    channelOffset = outputIndex
                    channelStep = 2
                }
                else -> continue
            }

            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride

            val planeCrop = if (planeIndex == 0) {
                crop
            } else {
                // Chroma is subsampled by two in each direction, so the crop is halved with
                // integer division, e.g. (0,0,640,480) becomes (0,0,320,240).
                Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2)
            }
            val cropWidth = planeCrop.width()
            val cropHeight = planeCrop.height()

            // Holds one full source row, enough for lastIndexInRow bytes of a strided read.
            val rowBuffer = ByteArray(plane.rowStride)
            // Strided reads stop at the last sample rather than the row end. Example: cropWidth
            // 320 with pixelStride 2 reads (320−1)×2+1 = 639 bytes, which keeps the read from
            // running past a final row that may be shorter than rowStride.
            val lastIndexInRow = if (pixelStride == 1 && channelStep == 1) {
                cropWidth
            } else {
                (cropWidth - 1) * pixelStride + 1
            }
            for (row in 0 until cropHeight) {
                // rowStride can exceed the visible width, so the buffer is repositioned for every
                // row instead of being read straight through.
                val bufferOffset = (planeCrop.top + row) * rowStride + planeCrop.left * pixelStride
                (buffer as Buffer).position(bufferOffset)
                if (pixelStride == 1 && channelStep == 1) {
                    // Fast path: a tightly packed Y row is bulk-copied straight into place and the
                    // offset advances by the row width.
                    buffer.get(out, channelOffset, lastIndexInRow)
                    channelOffset += lastIndexInRow
                } else {
                    buffer.get(rowBuffer, 0, lastIndexInRow)
                    for (col in 0 until cropWidth) {
                        // Picks every pixelStride-th source byte and writes it channelStep apart,
                        // so the two chroma planes fill alternate output slots.
                        out[channelOffset] = rowBuffer[col * pixelStride]
                        channelOffset += channelStep
                    }
                }
            }
        }
    }
}
