/*
 * Runnable that performs one posted UI action, chosen by kind. For kind 0 it caps the height of
 * the intruder dialog's log list so the list fits above the navigation bar. For any other kind it
 * starts the stored intent from whichever activity is currently on top.
 */
package lock.ui.tasks;

import app.ActivityStackManager;

import app.lock.listeners.HapticUtils;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;


import com.talvelor.applock.databinding.LockDialogIntruderAlertBinding;
import com.talvelor.applock.intruder.dialog.IntruderAlertDialog;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

/**
 * kind picks the branch and the cast of target: 0 needs an IntruderAlertDialog, any other value an
 * Intent. A mismatch throws ClassCastException.
 */
public final class UiDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiDispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseBottomSheetDialog intruderAlertDialog = (IntruderAlertDialog) this.target;
                // The limit is the real screen height minus the navigation bar and a scaled
                // dimension. For example, 2400 − 120 − 200 = 2080.
                int screenHeight = ScreenUtils.getScreenRealHeight(intruderAlertDialog.context);
                int navBarHeight = NavBarUtils.getNavBarHeight(intruderAlertDialog.context);
                int scaledDimension = (int) HapticUtils.scaledDimension(2131100183, 200, 0.5f);
                int screenRealHeight = (screenHeight - navBarHeight) - scaledDimension;
                // Only shrinks the list, never grows it. getHeight is 0 before layout, so the cap
                // takes effect only when this runs after the list has been laid out.
                if (((LockDialogIntruderAlertBinding) intruderAlertDialog.binding).rvLogs.getHeight() > screenRealHeight) {
                    ViewGroup.LayoutParams layoutParams = ((LockDialogIntruderAlertBinding) intruderAlertDialog.binding).rvLogs.getLayoutParams();
                    layoutParams.height = screenRealHeight;
                    ((LockDialogIntruderAlertBinding) intruderAlertDialog.binding).rvLogs.setLayoutParams(layoutParams);
                    return;
                }
                return;
            default:
                Intent intent = (Intent) this.target;
                try {
                    // With no top activity the intent is dropped. Any exception from startActivity
                    // is swallowed.
                    Activity activity = ActivityStackManager.instance.getTopActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
