/*
 * Makes the given InMobi ad activity show on top of the lock screen by calling
 * setShowWhenLocked(true).
 */
package app.helpers;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class ActivityLockHelper {
    public static void showOverLockScreen(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
