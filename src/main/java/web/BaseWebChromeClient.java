package web;

import app.common.VideoEventReporter;
import app.download3.SiteResolver;
import app.m3u8.AppConfig;
import app.video2.VideoUrlParser;
import app.webview2.VideoChromeClient;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BaseWebChromeClient extends VideoChromeClient {
    /**
     * Passed to VideoUrlParser and VideoEventReporter; this class never assigns it.
     */
    public Context context;
    /**
     * Time of the last throttled parse run in milliseconds; starting at 0 lets the first call at
     * 75% or more pass.
     */
    public long lastProgressTime;

    // Page scripts report back through console messages of the form "video://web?method=...".
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Every path returns true, so each console message, handled or not, is reported as
        // consumed.
        if (consoleMessage == null) {
            return true;
        }
        try {
            String message = consoleMessage.message();
            if (!TextUtils.isEmpty(message) && message.startsWith("video://web?")) {
                Uri uri = Uri.parse(message);
                String queryParameter = uri.getQueryParameter("method");
                if (TextUtils.isEmpty(queryParameter)) {
                    return true;
                }
                int action = -1;
                // Matches the method name by hash first, then by equals, as a string switch does;
                // action 0 is parseVideo, 1 removeAd, 2 gaData, -1 anything else.
                int hashCode = queryParameter.hashCode();
                if (hashCode != -1254460508) {
                    if (hashCode != -989281912) {
                        if (hashCode == -512823353 && queryParameter.equals("removeAd")) {
                            action = 1;
                        }
                    } else if (queryParameter.equals("parseVideo")) {
                        action = 0;
                    }
                } else if (queryParameter.equals("gaData")) {
                    action = 2;
                }
                if (action == 0) {
                    int hashIndex = message.indexOf(35);
                    if (hashIndex > 0) {
                        VideoUrlParser.handleParseResult(this.context, message.substring(hashIndex + 1), null);
                    }
                    return true;
                }
                // removeAd and unknown methods stop here without further work.
                if (action != 2) {
                    return true;
                }
                String fragment = uri.getFragment();
                if (!TextUtils.isEmpty(fragment)) {
                    // A malformed fragment makes JSONObject throw, which the catch below absorbs.
                    JSONObject json = new JSONObject(fragment);
                    String webName = json.optString("webName");
                    String result = json.optString("result");
                    if (!TextUtils.isEmpty(webName) && !TextUtils.isEmpty(result)) {
                        Context context = this.context;
                        VideoEventReporter.logSampledEvent(context, webName, result);
                    }
                }
                return true;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        } catch (Error e) {
            e.printStackTrace();
            return true;
        }
    }

    // A request that includes protected media (DRM) is granted for that resource only.
    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        // Scans the requested resources in order; the first protected-media entry ends the scan,
        // otherwise the request goes to the superclass.
        String[] resources = permissionRequest.getResources();
        int i = 0;
        while (true) {
            if (i >= resources.length) {
                super.onPermissionRequest(permissionRequest);
                return;
            } else {
                if ("android.webkit.resource.PROTECTED_MEDIA_ID".equals(resources[i])) {
                    permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID});
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        // At most once every 300 ms once the page is mostly loaded.
        if (System.currentTimeMillis() - this.lastProgressTime > 300 && progress >= 75) {
            // The timestamp is set before parsing starts; e.g. a run at 1000 ms at 80% progress
            // skips a call at 1200 ms and runs again at 1400 ms.
            this.lastProgressTime = System.currentTimeMillis();
            VideoUrlParser.parseVideo2(webView, webView.getUrl());
            if (SiteResolver.isInstagram(this.context, webView.getUrl())) {
                // Instagram and Twitter pages get a page-loaded callback on the view 2 s and 1.5 s
                // later, only on throttled runs.
                webView.postDelayed(new DelayedScrollD(webView), 2000L);
            } else if (SiteResolver.isTwitter(this.context, webView.getUrl())) {
                webView.postDelayed(new DelayedScrollE(webView), 1500L);
            }
        }
        if (webView != null && webView.getUrl() != null && progress >= 75 && SiteResolver.isBhaskarVideo(webView.getContext(), webView.getUrl())) {
            Context context = webView.getContext();
            // The script is loaded on demand when the static field is empty; if it stays empty
            // after loading, nothing is injected.
            if (TextUtils.isEmpty(AppConfig.bhaskarScript)) {
                AppConfig.loadScripts(context);
            }
            String str = AppConfig.bhaskarScript;
            if (!TextUtils.isEmpty(str)) {
                webView.loadUrl(str);
            }
        }
        // These script checks are not throttled and run on every progress event of 75% or more.
        if (webView != null && webView.getUrl() != null && progress >= 75 && SiteResolver.isCnnamador(webView.getContext(), webView.getUrl())) {
            Context context2 = webView.getContext();
            if (TextUtils.isEmpty(AppConfig.cnnamadorScript)) {
                AppConfig.loadScripts(context2);
            }
            String str2 = AppConfig.cnnamadorScript;
            if (TextUtils.isEmpty(str2)) {
                return;
            }
            webView.loadUrl(str2);
        }
    }
}
