/*
 * Click listener whose action is chosen by kind: kind 0 passes the clicked view to
 * CustomUnlockTimeEditActivity.toggleWeekDay, and any other kind toggles a RateDialog's rating.
 */
package app.lock.listeners;

import android.view.View;

import app.rate.ui.RateDialog;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;

public final /* synthetic */ class DispatchClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CustomUnlockTimeEditActivity) this.target).toggleWeekDay(view);
                return;
            default:
                RateDialog rateDialog = (RateDialog) this.target;
                // Only a rating of 5 drops to 4. Any other rating, for example 3, goes to 5.
                if (rateDialog.rating == 5) {
                    rateDialog.setRating(4);
                    return;
                } else {
                    rateDialog.setRating(5);
                    return;
                }
        }
    }
}
