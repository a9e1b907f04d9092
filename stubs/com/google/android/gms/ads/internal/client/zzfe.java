// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a native ad's media content, wrapping the remote media object (a).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.MediaContent;

public final class zzfe implements MediaContent {
    public final Object a;

    public zzfe(Object media) {
        this.a = media;
    }
}
