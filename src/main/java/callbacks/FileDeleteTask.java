package callbacks;

import android.content.Intent;
import android.view.View;

import app.callback.DialogActionListener;
import com.talvelor.applock.global.helper.DialogDisplayHelper;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.applock.intruder.UnlockLimitsActivity;

/** The home's intruder ask tip: its action opens the intruder settings, where the selfie is turned on. */
public final class FileDeleteTask implements DialogActionListener {
    public final DialogDisplayHelper helper;

    public FileDeleteTask(DialogDisplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(View view, int value, boolean confirmed) {
        HomeActivity activity = helper.activity;
        if (activity != null) {
            activity.startActivity(new Intent(activity, UnlockLimitsActivity.class));
        }
    }
}
