// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
