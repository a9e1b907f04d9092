package listener;

import android.view.View;

import com.talvelor.launcher.widget.LauncherGuideView;

/** A tap anywhere on the launcher guide moves it to its next step. */
public final class GuideRootClickListener implements View.OnClickListener {
    private final LauncherGuideView guideView;

    public GuideRootClickListener(LauncherGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        guideView.doNext();
    }
}
