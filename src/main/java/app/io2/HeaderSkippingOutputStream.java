package app.io2;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered stream that counts every requested length, including header bytes it does not pass on.
 */
public final class HeaderSkippingOutputStream extends BufferedOutputStream {

    public long bytesWritten;

    public HeaderSkippingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override // java.io.BufferedOutputStream, java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] buffer, int off, int len) throws IOException {
        // The first 448 bytes requested are a header and are dropped, even across several writes
        if (this.bytesWritten < 448) {
            int skip = (int) Math.min(len, 448 - this.bytesWritten);
            super.write(buffer, off + skip, len - skip);
        } else {
            super.write(buffer, off, len);
        }
        // Adds len, not the bytes actually written. A first write of 1000 counts 1000 while 552
        // reach the buffer.
        this.bytesWritten += len;
    }
}
