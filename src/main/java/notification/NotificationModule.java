package notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.MainApplication;

/**
 * The hide-notifications module: switching it turns its notification listener on or off.
 */
public final class NotificationModule {
    public static final String LISTENER = "com.talvelor.applock.hidenotification.service.MyNotificationCatchService";
    public boolean enabled;

    public final void enable() {
        setEnabled(true);
    }

    public final void disable() {
        setEnabled(false);
    }

    public final void setEnabled(boolean on) {
        enabled = on;
        Context context = MainApplication.appContext;
        if (context == null) {
            return;
        }
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, LISTENER),
                    on ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Holder {
        public static final NotificationModule INSTANCE = new NotificationModule();
    }
}
