/*
 * Wraps a delegate stream and counts the stream position in bytesRead. Every array read passes
 * through AoeUtils.a, keyed by that position, so the caller gets the bytes already transformed in
 * place. skip and reset keep the position in step, so later reads use the right key. There is no
 * constructor, so delegate must be assigned before any call, because every method dereferences it.
 */
package app.io2;

import com.google.android.decode.AoeUtils;

import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends InputStream {

    public long bytesRead;
    public volatile InputStream delegate;

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return delegate.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        delegate.close();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        delegate.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return delegate.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        return delegate.read();
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        delegate.reset();
        // After reset the position restarts at zero, so the next read is transformed as if it were
        // at offset 0.
        this.bytesRead = 0L;
    }

    @Override // java.io.InputStream
    public final long skip(long n) throws IOException {
        long skip = delegate.skip(n);
        // Skipped bytes advance the key as well. After skip(100), the next read is transformed
        // starting from position 100.
        this.bytesRead += skip;
        return skip;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        // Sends whole-array reads through the three-argument read, so they get the same transform
        // and counting.
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int read = delegate.read(buffer, off, len);
        // Transforms the requested range in place, keyed by the current stream position
        AoeUtils.a(this.bytesRead, buffer, off, len);
        // End of stream returns -1, which must not be added or the position would go back by one.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}
