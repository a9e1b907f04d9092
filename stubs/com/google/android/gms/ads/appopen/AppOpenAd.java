// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.ResponseInfo;

/** An app-open ad; never loaded here. */
public abstract class AppOpenAd {
    public abstract ResponseInfo getResponseInfo();
}
