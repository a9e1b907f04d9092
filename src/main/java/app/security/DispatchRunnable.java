/*
 * Posted task whose kind picks the work. Kind 0 adjusts the security label margin of a
 * FindPasswordTypeActivity. Any other kind may show a full-screen ad on an IntruderDetailActivity.
 * target is cast to the type its kind needs.
 */
package app.security;

import app.adconfig.AdConfig;
import ads2.AdManager;

import com.talvelor.applock.intruder.IntruderDetailActivity;
import com.talvelor.setting.security.FindPasswordTypeActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                FindPasswordTypeActivity activity = (FindPasswordTypeActivity) this.target;
                FindPasswordTypeActivity.adjustSecurityLabelMargin(activity);
                return;
            default:
                int i = IntruderDetailActivity.NO_POSITION;
                IntruderDetailActivity intruderActivity = (IntruderDetailActivity) this.target;
                intruderActivity.thisActivity();
                // Ad placement 22 shows only when all ads are enabled, the intruder full ad is
                // enabled, and the activity was not restored from saved state.
                if (AdConfig.isAdAllEnabled()) {
                    intruderActivity.thisActivity();
                    if (AdConfig.isIntruderFullAdEnabled() && !intruderActivity.getRestoredFromState()) {
                        AdManager.showFullAdIfReady(intruderActivity, 22);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
