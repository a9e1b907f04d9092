/*
 * Runs one of three parameterless actions picked by kind: kind 0 sets skipNextCheck to false on
 * the lock LiveData from ActivityStackManager, kind 1 calls z5_2.P(), and any other kind calls
 * InMobiSdk.b().
 */
package app.ui.listener2;

import com.inmobi.media.z5_2;
import com.inmobi.sdk.InMobiSdk;
import app.ActivityStackManager;
import com.talvelor.applock.theme.ThemeHomeActivity;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;

    public DelayedTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = ThemeHomeActivity.INITIAL_STATE;
                ActivityStackManager.instance.getLockLiveData().skipNextCheck = false;
                return;
            case 1:
                z5_2.P();
                return;
            default:
                InMobiSdk.b();
                return;
        }
    }
}
