package app.webview2;

import android.webkit.WebChromeClient;

import java.util.ArrayList;

/**
 * Base of the browser's chrome clients. pendingVideoUrls holds page addresses whose videos are
 * taken as one site's even before that site's pattern matches them.
 */
public abstract class VideoChromeClient extends WebChromeClient {

    public static final ArrayList<String> pendingVideoUrls = new ArrayList<>();
}
