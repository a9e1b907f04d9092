// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: takes a native ad's media content.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

public interface zzbke {
    void zza(MediaContent content);
}
