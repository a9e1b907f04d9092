package app.notification;

import androidx.core.app.NotificationCompat;

/** The style of a download notification with its own views: the system draws its frame around them. */
public final class ProgressStyle extends NotificationCompat.DecoratedCustomViewStyle {
}
