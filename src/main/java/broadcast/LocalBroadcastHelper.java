package broadcast;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The in-process broadcast bus: the app's local actions (ActionNames) go through it.
 */
public final class LocalBroadcastHelper {
    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
