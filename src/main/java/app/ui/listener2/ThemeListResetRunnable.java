/*
 * Sets skipNextCheck to false on the lock LiveData from ActivityStackManager each time it runs.
 */
package app.ui.listener2;

import app.ActivityStackManager;
import com.talvelor.applock.theme.ThemeListActivity;

public final class ThemeListResetRunnable implements Runnable {
    @Override
    public final void run() {
        int i = ThemeListActivity.NO_FLAG;
        ActivityStackManager.instance.getLockLiveData().skipNextCheck = false;
    }
}
