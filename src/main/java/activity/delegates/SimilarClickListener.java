/*
 * Forwards a click on whatever view it is attached to into SimilarActivity.handleClick for the
 * held activity; the clicked view itself is not passed on.
 */
package activity.delegates;

import android.view.View;

import com.talvelor.clean.similar.SimilarActivity;

public final class SimilarClickListener implements View.OnClickListener {
    public final SimilarActivity activity;

    public SimilarClickListener(SimilarActivity similarActivity) {
        this.activity = similarActivity;
    }

    @Override
    public final void onClick(View view) {
        SimilarActivity.handleClick(this.activity);
    }
}
