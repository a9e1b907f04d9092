package app.webview2;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import app.m3u8.AppConfig;

/**
 * Base of the browser's page clients. Every request a page makes passes through here first, and
 * the site tokens it carries are kept, so that the video parsers can make the same API calls the
 * page makes. currentUrl is the page now showing.
 */
public abstract class VideoWebViewClient extends WebViewClient {

    public static String asbdId;
    public static String csrfToken;
    public static String igAppId;
    public static String fc2AccessToken;
    public static String authorizationHeader;
    public static String csrfHeader;
    public static String guestToken;

    public String currentUrl;

    /** Keeps the tokens and lets the request load as usual. */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Map<String, String> headers = request.getRequestHeaders();
        if (headers != null) {
            String fc2Header = AppConfig.fc2Header;
            for (Map.Entry<String, String> header : headers.entrySet()) {
                String name = header.getKey();
                String value = header.getValue();
                if (name == null || TextUtils.isEmpty(value)) {
                    continue;
                }
                if (name.equalsIgnoreCase("x-asbd-id")) {
                    asbdId = value;
                } else if (name.equalsIgnoreCase("x-csrftoken")) {
                    csrfToken = value;
                } else if (name.equalsIgnoreCase("x-ig-app-id")) {
                    igAppId = value;
                } else if (name.equalsIgnoreCase("authorization")) {
                    authorizationHeader = value;
                } else if (name.equalsIgnoreCase("x-csrf-token")) {
                    csrfHeader = value;
                } else if (name.equalsIgnoreCase("x-guest-token")) {
                    guestToken = value;
                } else if (!TextUtils.isEmpty(fc2Header) && name.equalsIgnoreCase(fc2Header)) {
                    fc2AccessToken = value;
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }
}
