/*
 * Opens a file for reading and writing through a RandomAccessFile and puts a buffered output
 * stream over the same file descriptor. Writes can go through the buffer while the random-access
 * handle stays available. close shuts the buffer first, then the file.
 */
package app.io;

import K9.i_2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class BufferedFile {
    public final RandomAccessFile randomAccessFile;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream bufferedStream;

    public BufferedFile(File file) throws IOException {
        RandomAccessFile rafFile = new RandomAccessFile(file, "rw");
        this.randomAccessFile = rafFile;
        this.fileDescriptor = rafFile.getFD();
        // The FileOutputStream is built on rafFile's descriptor, so bytes written through the
        // buffer reach the same open file.
        this.bufferedStream = new BufferedOutputStream(new FileOutputStream(rafFile.getFD()));
    }

    public final void close() throws IOException {
        final BufferedOutputStream bufferedOutputStream = this.bufferedStream;
        // Closing the buffered stream first flushes pending bytes while the descriptor is still
        // open.
        bufferedOutputStream.close();
        final RandomAccessFile rafFile = this.randomAccessFile;
        rafFile.close();
    }

    public static final class Factory implements i_2.d_2 {
    }
}
