/*
 * Request body that sends one ByteString whole, reporting its size as the content length and the
 * given media type, possibly null.
 */
package ii

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class y_2(val c: MediaType?, val b: ByteString): RequestBody() {
    override fun contentLength(): Long {
        return b.size.toLong()
    }

    override fun contentType(): MediaType? {
        return c
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(b)
    }
}
