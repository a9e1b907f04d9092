/*
 * LiveData observer that dispatches by kind. Kind 0 hands the value, cast to Boolean, to
 * CleanHomeActivity.resetJunkItem. Any other kind ignores the value and calls
 * HideNotificationSelectActivity.loadApps. Target and value are cast on each change, so a
 * mismatched type throws ClassCastException then.
 */
package app.wrappers;

import androidx.lifecycle.Observer;

import com.talvelor.applock.hidenotification.HideNotificationSelectActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.home.CleanHomeActivity;

public final class ForwardingBooleanObserver implements Observer {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingBooleanObserver(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onChanged(Object p0) {
    switch (kind) {
      case 0: CleanHomeActivity.resetJunkItem((CleanHomeActivity) target, (java.lang.Boolean) p0); break;
      default: HideNotificationSelectActivity.loadApps((HideNotificationSelectActivity) target); break;
    }
  }
}
