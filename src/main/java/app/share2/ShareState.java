package app.share2;

/**
 * A single process-wide static flag shared by every share dialog.
 */
public final class ShareState {

    /**
     * Cleared whenever the share dialog is closed.
     */
    public static boolean inProgress = false;
}
