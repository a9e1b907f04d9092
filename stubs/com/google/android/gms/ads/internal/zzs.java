// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the ad overlay's host, its query parameters (d), web view (e) and base URL (s()).
package com.google.android.gms.ads.internal;

import android.webkit.WebView;

import app.billing.UrlParams;

public final class zzs {
    public final UrlParams d;
    public final WebView e;
    private final String baseUrl;

    public zzs(UrlParams params, WebView webView, String baseUrl) {
        this.d = params;
        this.e = webView;
        this.baseUrl = baseUrl;
    }

    public String s() {
        return baseUrl;
    }
}
