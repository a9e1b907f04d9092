package app.channel;

import android.app.NotificationChannel;

/** The summary of hidden notifications stays quiet: no sound and no badge on the app icon. */
public final class ChannelConfigurator {
    private ChannelConfigurator() {
    }

    public static void configure(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.setShowBadge(false);
    }
}
