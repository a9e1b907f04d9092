/*
 * Two single-call helpers: one sets the progress channel's description, the other accepts a
 * launcher pin request with the given extras.
 */
package app.common;

import android.app.NotificationChannel;
import android.content.pm.LauncherApps;
import android.os.Bundle;

public final class NotificationUtils {
    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Notify downloading progress.");
    }

    public static void acceptPinRequest(LauncherApps.PinItemRequest request, Bundle bundle) {
        request.accept(bundle);
    }
}
