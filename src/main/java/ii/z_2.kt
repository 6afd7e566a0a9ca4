/*
 * Request body that writes d bytes of the array starting at offset e, with d as the content
 * length.
 */
package ii

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class z_2(
    val c: MediaType?, val b: ByteArray,
    val d: Int, val e: Int): RequestBody()
{
    override fun contentLength() = d.toLong()
    override fun contentType() = c
    override fun writeTo(sink: BufferedSink) { sink.write(b, e, d) }
}
