/*
 * Runs one of two UI actions on the stored value, picked by the type given at construction. Type 1
 * enlarges the two text views of a security question confirmation dialog when their text wraps
 * beyond set line counts; type 4 replays a hide-notification screen's animation. Line counts are
 * read in run(), so it should run after the dialog has been laid out.
 */
package media.hls;

import android.util.TypedValue;

import app.util4.ResourceUtil;
import com.talvelor.applock.databinding.LockActivityHideNotificationMainBinding;
import com.talvelor.applock.hidenotification.HideNotificationMainActivity;
import com.talvelor.setting.databinding.SettingDialogConfirmSecurityQuestionBinding;
import com.talvelor.setting.security.dialog.ConfirmSecurityQuestionDialog;

/** Runs one of several actions on a target object, selected by type. */
public final class TaskRunnable implements Runnable {

  public TaskRunnable(Object obj, int type) {
    this.type = type;
    value = obj;
  }

  @Override
  public final void run() {
    // Types other than 1 and 4 do nothing; the value must match the cast of its case or run()
    // throws ClassCastException.
    switch (type) {
      case 1:
        ConfirmSecurityQuestionDialog dialog = (ConfirmSecurityQuestionDialog) value;
        // Sizes change only when textView3 has more than 3 lines or textView1 more than 2.
        if (((SettingDialogConfirmSecurityQuestionBinding) dialog.binding).textView3.getLineCount() <= 3
                && ((SettingDialogConfirmSecurityQuestionBinding) dialog.binding).textView1.getLineCount() <= 2) {
          return;
        }
        float origin = ResourceUtil.getDimensionPx(2131100962);
        // Scales the dimension by 1.4 and truncates after adding 0.5, rounding to the nearest
        // pixel; for example 20 px gives 28.0 + 0.5 = 28.5, truncated to 28.
        origin = (int) (origin * 14 / 10 + 0.5f);
        ((SettingDialogConfirmSecurityQuestionBinding) dialog.binding).textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, origin);
        ((SettingDialogConfirmSecurityQuestionBinding) dialog.binding).textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, origin);
        return;
      case 4:
        HideNotificationMainActivity hideNotificationMainActivity =
                (HideNotificationMainActivity) value;
        // Replays the empty-state animation.
        ((LockActivityHideNotificationMainBinding) hideNotificationMainActivity.mViewBinding).animationView.playAnimation();
        return;
    }
  }

  public final Object value;

  public final int type;
}
