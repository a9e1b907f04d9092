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
        // The first write drops a 448-byte header from the start of the buffer
        if (this.bytesWritten == 0) {
            super.write(buffer, 448, len - 448);
        } else {
            super.write(buffer, off, len);
        }
        // Adds len, not the bytes actually written. A first write of 1000 counts 1000 while 552
        // reach the buffer.
        this.bytesWritten += len;
    }
}
