// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: builds the builder of a performance-report URL.
package com.google.android.gms.ads.nonagon.util.logging.csi;

import android.net.Uri;

public final class CsiUrlBuilder_Factory {
    public Uri.Builder get() {
        return new Uri.Builder();
    }
}
