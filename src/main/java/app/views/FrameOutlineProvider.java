package app.views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.bases.widge.RadiusFrameLayout;

/**
 * Outline of a RadiusFrameLayout with equal corners: its bounds rounded by its corner radius.
 */
public final class FrameOutlineProvider extends ViewOutlineProvider {
    public final RadiusFrameLayout view;

    public FrameOutlineProvider(RadiusFrameLayout view) {
        this.view = view;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), view.topLeftRadius);
    }
}
