// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native ad's media shows in. */
public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
