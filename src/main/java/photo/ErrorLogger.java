package photo;

import android.content.Intent;
import android.view.View;

import app.callback.DialogActionListener;
import com.talvelor.applock.global.helper.DialogDisplayHelper;
import com.talvelor.applock.home.HomeActivity;
import com.talvelor.applock.intruder.IntruderHomeActivity;

/** The home's intruder photo notice: its action opens the intruder records. */
public final class ErrorLogger implements DialogActionListener {
    public final DialogDisplayHelper helper;

    public ErrorLogger(DialogDisplayHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAction(View view, int value, boolean confirmed) {
        HomeActivity activity = helper.activity;
        if (activity != null) {
            activity.startActivity(new Intent(activity, IntruderHomeActivity.class));
        }
    }
}
