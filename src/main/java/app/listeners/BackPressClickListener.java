/*
 * Forwards a click on any view to the held RemoveJunkActivity's onBackPressed, so the click acts
 * as a back press would for that activity.
 */
package app.listeners;

import android.view.View;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final RemoveJunkActivity activity;

    public BackPressClickListener(RemoveJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = RemoveJunkActivity.UNSET_FLAG;
        activity.onBackPressed();
    }
}
