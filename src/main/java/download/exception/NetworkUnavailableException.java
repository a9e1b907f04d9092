package download.exception;

/**
 * The network went away while a task that checks it was downloading; caught as DownloadException.
 */
public final class NetworkUnavailableException extends DownloadException {
    public NetworkUnavailableException() {
        super("The network is unavailable");
    }
}
