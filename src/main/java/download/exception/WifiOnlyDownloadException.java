/*
 * DownloadException whose message is fixed to a wifi-only restriction.
 */
package download.exception;

public final class WifiOnlyDownloadException extends DownloadException {
    public WifiOnlyDownloadException() {
        super("Only allows downloading this task on the wifi network type");
    }
}
