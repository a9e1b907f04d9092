/*
 * Two static wrappers. One turns on content access in service worker web settings; the other sets
 * a ProgressBar's progress with animation enabled.
 */
package app.bridge;

import android.webkit.ServiceWorkerWebSettings;
import android.widget.ProgressBar;

public final class WebViewHelper {
    public static void allowContentAccess(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        serviceWorkerWebSettings.setAllowContentAccess(true);
    }

    public static void setProgressAnimated(ProgressBar progressBar, int i) {
        progressBar.setProgress(i, true);
    }
}
