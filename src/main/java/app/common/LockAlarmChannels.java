/*
 * Creates lock_alarm_channel with importance 2 and a caller-given name, and can turn off lights on
 * any channel.
 */
package app.common;

import android.app.NotificationChannel;

public final class LockAlarmChannels {
    public static NotificationChannel createLockAlarmChannel(String name) {
        return new NotificationChannel("lock_alarm_channel", name, 2);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }
}
