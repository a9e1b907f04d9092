/*
 * Checked IllegalAccessException subtype that carries only a message.
 */
package download.exception;

public final class DownloadAccessException extends IllegalAccessException {
    public DownloadAccessException(String message) {
        super(message);
    }
}
