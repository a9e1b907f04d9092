/*
 * One-argument function that dispatches by kind on an Integer argument. Kind 0 passes it to
 * CleanHomeActivity.setProgressText and returns that result. Any other kind may reload the apps of
 * a HideNotificationSelectActivity.
 */
package app.wrappers;

import kotlin.Unit;

import com.talvelor.applock.hidenotification.HideNotificationSelectActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.home.CleanHomeActivity;
import kotlin.jvm.functions.Function1;

public final class ForwardingIntegerFunction implements Function1 {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingIntegerFunction(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke(Object p0) {
    switch (kind) {
      // A null argument passes the cast without error and reaches setProgressText as null.
      case 0: return CleanHomeActivity.setProgressText((CleanHomeActivity) target, (java.lang.Integer) p0);
      default: {
        java.lang.Integer value = (java.lang.Integer) p0;
        // Only 256 triggers a refresh. Null or any other value is ignored, and Unit.INSTANCE is returned
        // either way.
        if (value != null && value.intValue() == 256) {
          HideNotificationSelectActivity.reloadApps((HideNotificationSelectActivity) target);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
