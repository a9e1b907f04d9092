/*
 * IOException subtype for download errors, with or without a cause.
 */
package download.exception;

import java.io.IOException;

public final class DownloadIoException extends IOException {
    public DownloadIoException(String str) {
        super(str);
    }

    public DownloadIoException(String str, Throwable th) {
        super(str, th);
    }
}
