/*
 * Click listener whose only action is to finish the PermissionUsageAccessGuideActivity it holds,
 * closing that guide without posting any event.
 */
package app.permission2;

import android.view.View;

import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity;

public final class UsageAccessGuideCloseListener implements View.OnClickListener {

  public final PermissionUsageAccessGuideActivity activity;

  public UsageAccessGuideCloseListener(PermissionUsageAccessGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
