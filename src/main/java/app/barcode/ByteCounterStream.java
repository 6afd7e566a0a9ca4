/*
 * An OutputStream that discards everything written and only adds up how many bytes it was given.
 */
package app.barcode;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {

    public long count = 0;

    @Override
    public final void write(byte[] buffer, int off, int len) {
        if (off < 0 || off > buffer.length || len < 0) {
            throw new IndexOutOfBoundsException();
        }
        long byteCount = len;
        // Computed in long so that off + len cannot wrap; a range past the buffer's end is
        // rejected.
        long end = off + byteCount;
        if (end > buffer.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += byteCount;
    }

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] buffer) {
        this.count += buffer.length;
    }
}
