// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public AdManagerAdRequest(Builder builder) {
        super(builder);
    }
}
