/*
 * LiveData observer that dispatches by kind. Kind 0 hands the value, cast to Long, to
 * CleanHomeActivity.setJunkSize. Any other kind ignores the value and calls
 * HideNotificationSelectActivity.reloadApps on every change, whatever the value is.
 */
package app.wrappers;

import androidx.lifecycle.Observer;

import com.talvelor.applock.hidenotification.HideNotificationSelectActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.home.CleanHomeActivity;

public final class ForwardingIntegerObserver implements Observer {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingIntegerObserver(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onChanged(Object p0) {
    switch (kind) {
      case 0: CleanHomeActivity.setJunkSize((CleanHomeActivity) target, (java.lang.Long) p0); break;
      default: HideNotificationSelectActivity.reloadApps((HideNotificationSelectActivity) target); break;
    }
  }
}
