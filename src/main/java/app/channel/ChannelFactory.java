package app.channel;

import android.app.NotificationChannel;

import com.talvelor.applock.R;

import app.util4.ResourceUtil;

/** The channel of the hidden-notifications summary ("noti_catch_channel"), of low importance. */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "noti_catch_channel";

    private ChannelFactory() {
    }

    public static NotificationChannel createChannel() {
        // 2 is NotificationManager.IMPORTANCE_LOW: shown without sound or peeking.
        return new NotificationChannel(CHANNEL_ID, ResourceUtil.getStringRes(R.string.hide_notification), 2);
    }
}
