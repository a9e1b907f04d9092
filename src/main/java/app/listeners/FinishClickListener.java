/*
 * Closes the held RemoveJunkActivity on click by calling finish() directly, not through
 * onBackPressed as the back-press listener does.
 */
package app.listeners;

import android.view.View;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final RemoveJunkActivity activity;

    public FinishClickListener(RemoveJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = RemoveJunkActivity.UNSET_FLAG;
        activity.finish();
    }
}
