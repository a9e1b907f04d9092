/*
 * Unchecked base exception for download failures, built from a message.
 */
package download.exception;

public class DownloadException extends RuntimeException {
    public DownloadException(String str) {
        super(str);
    }
}
