/*
 * Click listener that finishes the usage-access guide activity and, only for guide type 3, posts
 * its event value on permissionGuidePageClick.
 */
package app.permission2;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.global.permission.PermissionUsageAccessGuideActivity;

public final class UsageAccessGuideClickListener implements View.OnClickListener {

  public final PermissionUsageAccessGuideActivity activity;

  public final int guideType;

  public final int eventValue;

  public UsageAccessGuideClickListener(PermissionUsageAccessGuideActivity activity, int guideType, int eventValue) {
    this.activity = activity;
    this.guideType = guideType;
    this.eventValue = eventValue;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
    // The value is posted after finish is requested; the other guide types only close the screen.
    if (guideType == 3) {
      LiveEventBus
          .get("permissionGuidePageClick")
          .post(Integer.valueOf(eventValue));
    }
  }
}
