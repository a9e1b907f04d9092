/*
 * Watches the search field of ChooseLockAppActivity and switches between the full app list and
 * filtered results. Only afterTextChanged acts: blank text restores the full list, and any other
 * text hands filtering to ChooseLockAppActivity.applySearchFilter.
 */
package lockapp.choose.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.talvelor.applock.databinding.LockActivityMultiLockAppBinding;
import com.talvelor.applock.startup.password.ChooseLockAppActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final ChooseLockAppActivity activity;

    public SearchTextWatcher(ChooseLockAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChooseLockAppActivity activity = this.activity;

        // Trimming makes whitespace-only input, such as three spaces, count as empty, so it resets
        // the search instead of filtering.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            activity.filteredApps.clear();

            ImageView clearButton = activity.clearButton;
            if (clearButton != null) {
                // INVISIBLE keeps the button's layout space, so surrounding views keep their
                // positions.
                clearButton.setVisibility(View.INVISIBLE);
            }

            ((LockActivityMultiLockAppBinding) ChooseLockAppActivity.getBindingFourth(activity)).secondRecyclerView.setVisibility(View.INVISIBLE);
            ((LockActivityMultiLockAppBinding) ChooseLockAppActivity.getBindingFifth(activity)).firstRecyclerView.setVisibility(View.VISIBLE);

            // With the second list hidden and the first shown, the search adapter is reset to all
            // apps and the selected badge is recounted, so the next query starts from the full
            // set.
            activity.searchAdapter.refreshData(activity.allApps);
            activity.updateSelectedBadge();
        } else {
            ChooseLockAppActivity.applySearchFilter(activity);
        }

    }

    /** @noinspection EmptyMethod*/
    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

    }

    /** @noinspection EmptyMethod*/
    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {

    }
}
