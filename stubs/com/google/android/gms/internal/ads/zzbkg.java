// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: takes the scale type of a native ad's media view.
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

public interface zzbkg {
    void zza(ImageView.ScaleType scaleType);
}
