package app.lock.dialog;

import android.content.Context;

/**
 * Holds the one new-app lock dialog that MasterReceiver shows, and answers whether the system is
 * in dark mode.
 */
public final class ErrorResultHolder {
    public static ErrorResultHolder instance;
    public Object source;
    // The LockNewAppDialog on screen; cleared when it is dismissed.
    public Object errorDialog;

    public ErrorResultHolder(Object source) {
        this.source = source;
    }

    /**
     * Lazily created with a null source. Synchronization ensures that concurrent first calls share
     * one instance.
     */
    public static synchronized ErrorResultHolder getInstance() {
        if (instance == null) {
            instance = new ErrorResultHolder();
        }
        return instance;
    }

    public static boolean isDarkMode(Context context) {
        // 48 is the night-mode mask of uiMode and 32 is night mode on.
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public ErrorResultHolder() {
    }
}
