/*
 * Static helpers that add unbuffered I/O detection to a StrictMode thread policy builder, and that
 * snooze a notification key through the given service for Integer.MAX_VALUE milliseconds, about
 * 24.8 days.
 */
package app.system;

import android.os.StrictMode;

import com.talvelor.applock.hidenotification.service.MyNotificationCatchService;

public final class SystemHelper {
    public static void applyUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void snoozeForever(MyNotificationCatchService service, String key) {
        service.snoozeNotification(key, Integer.MAX_VALUE);
    }
}
