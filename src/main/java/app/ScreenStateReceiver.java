/*
 * Re-runs the lock check after the screen goes off and comes back on while the app is in the
 * foreground. Screen-off sets resetFlag on the shared LockStateLiveData. Screen-on calls
 * onForeground(null) only if the app is in the foreground and that flag is still set, and
 * onForeground then clears it. Other actions are ignored.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            ActivityStackManager activityStackManager = ActivityStackManager.instance;
            if (activityStackManager.foreground && activityStackManager.getLockLiveData().resetFlag) {
                activityStackManager.getLockLiveData().onForeground(null);
            }
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            ActivityStackManager.instance.getLockLiveData().resetFlag = true;
        }
    }
}
