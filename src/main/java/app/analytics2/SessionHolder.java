package app.analytics2;

import com.talvelor.applock.home.HomeActivity.ConsentFlow.DismissListener;

/**
 * Process-wide static state that lives until reassigned. cleaner becomes null after
 * SessionCleaner.reset().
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
     * Cleaner instance; initialized at class load and cleared by {@link SessionCleaner#reset()}.
     */
    public static SessionCleaner cleaner = new SessionCleaner();
}
