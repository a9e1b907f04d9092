/*
 * LiveData observer that dispatches by kind. Kind 0 hands the value, cast to Long, to
 * CleanHomeActivity.postScreenshotSize. Any other kind ignores the value and calls
 * HideNotificationMainActivity.syncSwitchOnStart. Casts happen on each change, so a wrong target
 * type fails then.
 */
package app.wrappers;

import androidx.lifecycle.Observer;

import com.talvelor.applock.hidenotification.HideNotificationMainActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.home.CleanHomeActivity;

public final class ForwardingObserver implements Observer {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingObserver(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onChanged(Object p0) {
    switch (kind) {
      case 0: CleanHomeActivity.postScreenshotSize((CleanHomeActivity) target, (java.lang.Long) p0); break;
      default: HideNotificationMainActivity.syncSwitchOnStart((HideNotificationMainActivity) target); break;
    }
  }
}
