package app.ui.listener2;

import android.graphics.Bitmap;
import android.view.View;

import com.talvelor.applock.theme.ThemeCustomActivity;

import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import gallery.audio.ImageDetailsFragment;

/**
 * Kind 0 sends a back press to the theme editor. Any other kind toggles the image
 * details screen's bars, as a tap on its other image views does.
 */
public final class ThemeBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ThemeBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = ThemeCustomActivity.previewBitmap;
                ((ThemeCustomActivity) target).onBackPressed();
                return;
            default:
                ((FileDetailsViewModel) ((ImageDetailsFragment) target).viewModel).toggleVisible();
                return;
        }
    }
}
