package app.analytics2;

import com.talvelor.applock.home.HomeActivity.Callbacks.DismissListener;

/**
 * Process-wide static state that lives until reassigned. cleaner becomes null after
 * SessionCleaner.clear().
 */
public final class SessionHolder {

    /**
     * Callback registered from the home screen.
     * Null when not set.
     */
    public static DismissListener homeCallback = null;

    /**
     * Boolean flag, default {@code false}.
     */
    public static boolean sharedFlag = false;

    /**
     * Cleaner instance; initialized at class load and cleared by {@link SessionCleaner#clear()}.
     */
    public static SessionCleaner cleaner = new SessionCleaner();
}
