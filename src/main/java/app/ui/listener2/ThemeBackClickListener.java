package app.ui.listener2;

import android.graphics.Bitmap;
import android.view.View;

import com.talvelor.applock.theme.ThemeCustomActivity;

import gallery.audio.ImageDetailsFragment;

/**
 * Kind 0 sends a back press to the theme editor. Any other kind forwards the click to the image
 * details fragment's callback.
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
                ((ImageDetailsFragment) target).clickCallback.onClicked();
                return;
        }
    }
}
