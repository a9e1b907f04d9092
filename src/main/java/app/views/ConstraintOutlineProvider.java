package app.views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.bases.widge.RadiusConstraintLayout;

/**
 * Outline of a RadiusConstraintLayout with equal corners: its bounds rounded by its corner radius.
 */
public final class ConstraintOutlineProvider extends ViewOutlineProvider {
    public final RadiusConstraintLayout view;

    public ConstraintOutlineProvider(RadiusConstraintLayout view) {
        this.view = view;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), view.topLeftRadius);
    }
}
