/*
 * One-argument function that picks one of three handlers by kind and returns its result. Kind 0
 * passes a Boolean to CleanHomeActivity.onProgressComplete, and kind 1 passes a List to
 * HistoryActivity.updateHistoryList. Kind 2, or any other value, passes an AppInfo to
 * HideNotificationSelectActivity.applyItemChange$lambda$0. The target must match the class that
 * its kind casts to.
 */
package app.wrappers;

import com.talvelor.applock.hidenotification.HideNotificationSelectActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.browser.history.HistoryActivity;
import com.talvelor.clean.home.CleanHomeActivity;

import java.util.List;

import app.db.entity.AppInfo;
import kotlin.jvm.functions.Function1;

public final class ForwardingSelectFunction implements Function1 {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingSelectFunction(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke(Object p0) {
    switch (kind) {
      case 0: return CleanHomeActivity.onProgressComplete((CleanHomeActivity) target, (java.lang.Boolean) p0);
      case 1: return HistoryActivity.updateHistoryList((HistoryActivity) target, (List) p0);
      default: return HideNotificationSelectActivity.applyItemChange$lambda$0((HideNotificationSelectActivity) target, (AppInfo) p0);
    }
  }
}
