/*
 * One click listener serves three screens. The action code given at construction picks the
 * behaviour, and target must have the type that code casts it to.
 */
package app.lock.ui2;

import android.view.View;

import com.talvelor.applock.theme.ThemeCustomActivity;

import app.analytics2.LockReporter;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;
import gallery.audio.ImageDetailsFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockReporter.sendEvent("lock_guide", "guide_lock_ok");
                ((DeleteCallback) this.target).onConfirm();
                return;
            case 1:
                ThemeCustomActivity.selectShadeOption((ThemeCustomActivity) this.target, view);
                return;
            // Every code other than 0 and 1 lands here and toggles visibility through the
            // fragment's view model.
            default:
                ((FileDetailsViewModel) ((ImageDetailsFragment) this.target).viewModel).toggleVisible();
                return;
        }
    }
}
