package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * A notification being put together field by field (the download notifiers fill it), built with
 * NotificationCompat. notification carries the icon, ticker, defaults and flags.
 */
public final class NotificationBuilder {
    /** NotificationCompat's limit on a notification's texts. */
    private static final int MAX_TEXT_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String groupKey;
    public int priority;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    private NotificationCompat.Style style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** Sets or clears the Notification.FLAG_* bits of mask. */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(NotificationCompat.Style style) {
        this.style = style;
    }

    /** Cuts a text to the length a notification keeps. */
    public static CharSequence wrapText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setTicker(notification.tickerText)
                .setDefaults(notification.defaults)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setGroup(groupKey)
                .setPriority(priority)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (style != null) {
            builder.setStyle(style);
        }
        return builder.build();
    }
}
