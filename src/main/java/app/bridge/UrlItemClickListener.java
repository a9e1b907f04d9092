/*
 * A list item click listener that captures a browser activity and a URL when it is created. On
 * each click it passes the URL, the activity and every click argument (adapter view, row view,
 * position, id) to onUrlItemClick.
 */
package app.bridge;

import android.view.View;
import android.widget.AdapterView;

import com.talvelor.browser.home.PrivacyBrowserActivity;

public final class UrlItemClickListener implements AdapterView.OnItemClickListener {
    public final PrivacyBrowserActivity activity;
    public final String url;

    public UrlItemClickListener(PrivacyBrowserActivity privacyBrowserActivity, String str) {
        this.url = str;
        this.activity = privacyBrowserActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        PrivacyBrowserActivity privacyBrowserActivity = this.activity;
        PrivacyBrowserActivity.onUrlItemClick(this.url, privacyBrowserActivity, adapterView, view, i, j);
    }
}
