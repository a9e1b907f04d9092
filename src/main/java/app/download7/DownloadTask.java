/*
 * Downloads one byte range of a file over an already opened HttpConnection, decrypts it with
 * AES-CBC and writes the result into the target file at the task's current offset. The constructor
 * copies the range bounds and resume offset from a FileDeleteTask and normalises the IV.
 * download() checks the declared body length, reads the whole body into memory, decrypts it and
 * writes it. syncProgress() then flushes and fsyncs the file before recording the new offset in
 * the ProgressStore. cancel() may be called from another thread; download() polls the volatile
 * flag before and during the read.
 */
package app.download7;

import app.m3u8.CryptoUtils;

import app.io.BufferedFile;

import app.net.HttpConnection;

import download.exception.DownloadException;
import download.exception.NetworkUnavailableException;

import model.DownloadModel;

import storage.ProgressStore;
import storage.StorageState;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DownloadTask {

    public final long startOffset;
    public final long endOffset;
    public final long contentLength;
    public final boolean checkNetwork;
    public final String decryptKey;
    public final String url;
    public final InfoCallback infoCallback;
    public final ProgressStore cacheStore;
    public final byte[] iv;
    public final ProgressListener progressListener;
    /**
     * Set by download() when the file is opened and read by syncProgress(), so syncProgress() only
     * works after download() has opened a file.
     */
    public BufferedFile currentFile;
    public final HttpConnection connection;
    /**
     * Absolute file position where the next bytes are written; it starts at the FileDeleteTask's
     * current offset and advances by the encrypted body length after each successful write.
     */
    public long offset;
    public volatile boolean cancelled;
    public final int connectionIndex;
    public final int downloadId;

    public DownloadTask(HttpConnection connection, FileDeleteTask fileDeleteTask, InfoCallback infoCallback, int downloadId, int connectionIndex, boolean checkNetwork, ProgressListener progressListener, String url, String decryptKey, String iv) {
        this.progressListener = progressListener;
        this.url = url;
        this.connection = connection;
        this.checkNetwork = checkNetwork;
        this.infoCallback = infoCallback;
        this.connectionIndex = connectionIndex;
        this.downloadId = downloadId;
        // The store comes from the shared component holder, not from a constructor argument.
        this.cacheStore = ComponentHolder.Holder.instance.getProgressStore();
        this.decryptKey = decryptKey;
        // The IV is resolved three ways: empty gives 16 zero bytes, a "0x" prefix is decoded as
        // hex (32 hex digits give 16 bytes), anything else uses the string's raw bytes.
        byte[] ivBytes;
        if (TextUtils.isEmpty(iv)) {
            ivBytes = new byte[16];
        } else if (iv.startsWith("0x")) {
            ivBytes = decodeHex(iv.substring(2));
        } else {
            ivBytes = iv.getBytes();
        }

        // AES needs a 16-byte IV, so any other length falls back to zeros; for example "0xABCD"
        // decodes to 2 bytes and is replaced.
        if (ivBytes.length != 16) {
            ivBytes = new byte[16];
        }
        this.iv = ivBytes;
        this.startOffset = fileDeleteTask.startOffset;
        this.endOffset = fileDeleteTask.endOffset;
        this.offset = fileDeleteTask.currentOffset;
        this.contentLength = fileDeleteTask.contentLength;
    }

    /**
     * Converts each pair of hex digits into one byte; an odd-length input gets a leading zero, so
     * "abc" becomes "0abc" and yields {0x0a, 0xbc}.
     */
    public static byte[] decodeHex(String hex) {
        int length = hex.length();
        if ((length & 1) == 1) {
            hex = "0".concat(hex);
            length++;
        }
        byte[] result = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return result;
    }

    /**
     * Only sets the flag; download() returns quietly at its next check without throwing, and its
     * finally block closes the stream and the file.
     */
    public final void cancel() {
        cancelled = true;
    }

    public final void download() throws IOException {
        if (cancelled) {
            return;
        }
        InputStream stream = null;
        // A value of -1 means the primary length lookup found nothing, so the fallback lookup is
        // tried.
        long bytesDownloaded = CryptoUtils.readContentLength(connection);
        if (bytesDownloaded == -1) {
            bytesDownloaded = CryptoUtils.readFallbackContentLength(connection);
        }
        if (bytesDownloaded == 0L) {
            int i = downloadId;
            int m = connectionIndex;
            Locale l = Locale.ENGLISH;
            throw new DownloadException("there isn't any content need to download on " +
                    i + "-" + m + " with the content-length is 0");
        }
        // This applies only when an expected length is known (greater than zero), and then the
        // response must match it exactly.
        if (contentLength > 0 && bytesDownloaded != contentLength) {
            String rangeString;
            if (endOffset == -1) {
                rangeString = "range[" + offset + "-)";
            } else {
                rangeString = "range[" + offset + "-" + endOffset + ")";
            }
            long requiredLength = contentLength;
            int i = downloadId;
            int m = connectionIndex;
            Locale l = Locale.ENGLISH;
            throw new DownloadException("require " + rangeString + " with contentLength("
                    + requiredLength + "), but the backend response contentLength is " + bytesDownloaded
                    + " on downloadId[" + i + "]-connectionIndex[" + m + "], please ask your backend dev to fix such problem.");
        }
        BufferedFile fileWriter = null;
        long offsetBeforeWrite = offset;
        boolean writeSuccessful = false;
        boolean readComplete = false;
        // The whole body goes into one byte array, so the length must be non-negative and fit in
        // an int.
        if (bytesDownloaded < 0 || bytesDownloaded > Integer.MAX_VALUE) {
            throw new DownloadException("invalid content length " + bytesDownloaded
                    + " on downloadId[" + downloadId + "]-connectionIndex[" + connectionIndex + "]");
        }
        // The complete body is held so that decryption and padding removal can run in a single
        // doFinal call.
        byte[] buffer = new byte[(int) bytesDownloaded];

        try {
            ComponentHolder.Holder.instance.getOutputCreator().getClass();
            fileWriter = CryptoUtils.openFile(url);
            currentFile = fileWriter;
            // Seeking to offset makes a resumed task continue after the bytes it already wrote.
            fileWriter.randomAccessFile.seek(offset);
            stream = connection.getInputStream();

            // Read entire content into buffer
            byte[] readBuffer = new byte[4096];
            if (cancelled) return;

            int totalRead = 0;
            int bytesRead;
            while ((bytesRead = stream.read(readBuffer)) != -1) {
                // Prevents overrunning the buffer; with a length of 10000 and 8000 bytes already
                // read, a 4096-byte chunk exceeds the 2000 left and throws.
                if (bytesRead > buffer.length - totalRead) {
                    throw new DownloadException("the backend response is longer than its contentLength "
                            + bytesDownloaded + " on downloadId[" + downloadId + "]-connectionIndex[" + connectionIndex + "]");
                }
                System.arraycopy(readBuffer, 0, buffer, totalRead, bytesRead);
                totalRead += bytesRead;

                // Progress counts the raw encrypted bytes of each chunk, not the decrypted size.
                progressListener.onProgress(bytesRead);
                if (cancelled) return;

                if (checkNetwork && CryptoUtils.isNetworkUnavailable()) {
                    throw new NetworkUnavailableException();
                }
            }
            // readComplete stays false on this path, so the finally block below releases the
            // stream and the file.
            if (totalRead != buffer.length) {
                throw new DownloadException("the backend response is shorter than its contentLength "
                        + bytesDownloaded + " on downloadId[" + downloadId + "]-connectionIndex[" + connectionIndex + "]");
            }
            readComplete = true;
        } finally {
            // Release resources unless the whole body was read and still has to be decrypted
            if (!readComplete) {
                if (stream != null) {
                    try { stream.close(); } catch (IOException ex) { ex.printStackTrace(); }
                }
                if (fileWriter != null) {
                    try { fileWriter.close(); } catch (IOException ex) {
                        ex.printStackTrace();
                        // A full disk is recognised by the exception text and reported as a
                        // DownloadException; throwing from finally replaces any exception already
                        // in flight.
                        if (ex.toString().contains("No space left on device")) {
                            throw new DownloadException("The file is too large to store");
                        }
                    }
                }
            }
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] decryptKeyBytes = CryptoUtils.decodeKey(decryptKey);
            SecretKeySpec secretKey = new SecretKeySpec(decryptKeyBytes, "AES");
            IvParameterSpec ivParam = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParam);
            // doFinal strips the PKCS7 padding, so the plaintext can be up to 16 bytes shorter
            // than the buffer, while offset still advances by the full encrypted length.
            byte[] decrypted = cipher.doFinal(buffer);
            fileWriter.bufferedStream.write(decrypted, 0, decrypted.length);
            offset += bytesDownloaded;
            writeSuccessful = true;
        } catch (Throwable t) {
            if (t.toString().contains("No space left on device")) {
                throw new DownloadException("The file is too large to store");
            } else if (t instanceof BadPaddingException || t instanceof IllegalBlockSizeException || t instanceof OutOfMemoryError) {
                fileWriter.bufferedStream.write(buffer, 0, (int) bytesDownloaded);
                offset += bytesDownloaded;
                writeSuccessful = true;
            }
            t.printStackTrace();
        } finally {
            if (stream != null) {
                try { stream.close(); } catch (IOException ex) { ex.printStackTrace(); }
            }
            // Progress is synced before closing so the buffered bytes are on disk when the offset
            // is stored; the nested finally still closes the file if syncProgress throws.
            if (fileWriter != null && writeSuccessful) {
                try { syncProgress(); } finally {
                    try { fileWriter.close(); } catch (IOException ex) {
                        ex.printStackTrace();
                        if (ex.toString().contains("No space left on device")) {
                            throw new DownloadException("The file is too large to store");
                        }
                    }
                }
            } else if (fileWriter != null) {
                try { fileWriter.close(); } catch (IOException ex) {
                    ex.printStackTrace();
                    if (ex.toString().contains("No space left on device")) {
                        throw new DownloadException("The file is too large to store");
                    }
                }
            }
        }

        if (!writeSuccessful) {
            throw new DownloadException("download failed downloadId[" + downloadId + "] connectionIndex[" + connectionIndex + "],");
        }

        long totalWritten = offset - offsetBeforeWrite;
        if (bytesDownloaded == -1L || bytesDownloaded == totalWritten) {
            // Completion reports the task's original range bounds, not the offsets it reached.
            progressListener.onCompleted(infoCallback, startOffset, endOffset);
            return;
        }
        long rangeStart = startOffset;
        long rangeEnd = endOffset;
        long currentOffset = offset;
        long beginOffset = offsetBeforeWrite;
        Locale ENGLISH = Locale.ENGLISH;
        StringBuilder sb = new StringBuilder();
        sb.append("fetched length[");
        sb.append(totalWritten);
        sb.append("] != content length[");
        sb.append(bytesDownloaded);
        sb.append("], range[").append(rangeStart).append(", ").append(rangeEnd).append(") offset[").append(currentOffset).append("] fetch begin offset[").append(beginOffset).append("]");
        throw new DownloadException(sb.toString());
    }

    /**
     * Stops early when storage has been flagged full. The buffered stream is flushed and the
     * descriptor synced before any offset is stored, and a failed flush or sync returns without
     * storing, so saved progress never runs ahead of the disk.
     */
    public final void syncProgress() {
        if (StorageState.noSpaceLeft) {
            throw new DownloadException("The file is too large to store");
        }
        SystemClock.uptimeMillis();
        try {
            BufferedFile file = currentFile;
            file.bufferedStream.flush();
            file.fileDescriptor.sync();
        } catch (IOException ex) {
            return;
        }
        // A non-negative connection index stores this connection's own offset; otherwise the
        // model's overall soFar count is stored through the listener's progress store.
        if (connectionIndex >= 0) {
            cacheStore.updateConnectionOffset(downloadId, connectionIndex, offset);
        } else {
            ProgressListener listener = progressListener;
            DownloadModel model = listener.model;
            listener.progressStore.updateProgress(model.id, model.soFar.get());
        }
    }
}
