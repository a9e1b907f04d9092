package app.views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.bases.widge.RadiusLinearLayout;

/**
 * Outline of a RadiusLinearLayout with equal corners: its bounds rounded by its corner radius.
 */
public final class LinearOutlineProvider extends ViewOutlineProvider {
    public final RadiusLinearLayout view;

    public LinearOutlineProvider(RadiusLinearLayout view) {
        this.view = view;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), view.topLeftRadius);
    }
}
