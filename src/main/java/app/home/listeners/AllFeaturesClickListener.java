/*
 * Click handler that asks the all-features activity to remove the guide view captured at
 * construction. It ignores the clicked view passed to onClick and uses that stored view instead.
 */
package app.home.listeners;

import android.view.View;

import com.talvelor.applock.home.allfeatures.AllFeaturesActivity;

public final class AllFeaturesClickListener implements View.OnClickListener {
    public final AllFeaturesActivity activity;
    public final View view;

    public AllFeaturesClickListener(AllFeaturesActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.activity.removeGuideView(this.view);
    }
}
