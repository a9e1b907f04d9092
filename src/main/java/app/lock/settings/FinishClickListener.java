/*
 * Closes one of two activities on click, chosen by kind: 0 casts the activity to
 * SettingsPasswordActivity and any other value casts it to
 * PermissionUsageAccessGuidePlanCActivity.
 */
package app.lock.settings;

import android.view.View;

import com.talvelor.applock.global.permission.PermissionUsageAccessGuidePlanCActivity;
import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.setting.settings.SettingsPasswordActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            // If kind does not match the activity's real type, the cast throws ClassCastException
            // when clicked.
            case 0:
                int i = SettingsPasswordActivity.DEFAULT_FLAG;
                ((SettingsPasswordActivity) this.activity).finish();
                return;
            default:
                boolean z = PermissionUsageAccessGuidePlanCActivity.isVisible;
                ((PermissionUsageAccessGuidePlanCActivity) this.activity).finish();
                return;
        }
    }
}
