package app.views;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.bases.widge.RadiusRecyclerView;

/**
 * Outline of a RadiusRecyclerView with equal corners: its bounds rounded by its corner radius.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final RadiusRecyclerView view;

    public RoundOutlineProvider(RadiusRecyclerView view) {
        this.view = view;
    }

    @Override
    public void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), view.topLeftRadius);
    }
}
