/*
 * Click listener that closes the new usage-access guide screen: each click finishes the
 * NewPermissionUsageAccessGuideActivity given at construction, and no event is posted.
 */
package app.permission2;

import android.view.View;

import com.talvelor.applock.global.permission.NewPermissionUsageAccessGuideActivity;

public final class NewUsageAccessGuideCloseListener implements View.OnClickListener {

  public final NewPermissionUsageAccessGuideActivity activity;

  public NewUsageAccessGuideCloseListener(NewPermissionUsageAccessGuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    boolean visible = NewPermissionUsageAccessGuideActivity.isVisible;
    activity.finish();
  }
}
