package notification.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a broadcast receiver through the three-argument registerReceiver overload, passing a
 * fixed flags value of 4.
 */
public final class ReceiverRegistrar {
    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
