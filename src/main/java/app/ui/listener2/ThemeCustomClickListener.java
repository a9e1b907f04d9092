/*
 * Routes a click by kind: kind 0 passes the clicked view to ThemeCustomActivity.selectBlurOption,
 * and any other kind toggles visibility through the FileDetailsViewModel of an
 * ImageDetailsFragment. The target must be the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui.listener2;

import android.view.View;

import com.talvelor.applock.theme.ThemeCustomActivity;

import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import gallery.audio.ImageDetailsFragment;

public final class ThemeCustomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThemeCustomClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ThemeCustomActivity.selectBlurOption((ThemeCustomActivity) this.target, view);
                return;
            default:
                ((FileDetailsViewModel) ((ImageDetailsFragment) this.target).viewModel).toggleVisible();
                return;
        }
    }
}
