package m;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.a.PermissionGuideActivity;

/**
 * Hides the guide's progress bar once its page has loaded.
 */
public class GuideWebViewClient extends WebViewClient {
    private final PermissionGuideActivity activity;

    public GuideWebViewClient(PermissionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
