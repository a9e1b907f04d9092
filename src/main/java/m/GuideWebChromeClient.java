package m;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.a.PermissionGuideActivity;

/**
 * Shows the guide page's loading progress on the activity's progress bar.
 */
public class GuideWebChromeClient extends WebChromeClient {
    private final PermissionGuideActivity activity;

    public GuideWebChromeClient(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(newProgress);
            activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
