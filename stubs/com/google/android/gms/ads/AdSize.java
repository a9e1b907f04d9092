// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

/** An ad's size in dp: a = width, b = height; d marks a size worked out for the screen. */
public final class AdSize {
    public static final AdSize k = new AdSize(320, 50);

    public final int a;
    public final int b;
    public boolean d;

    public AdSize(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** Height in pixels. */
    public int a(Context context) {
        return Math.round(b * context.getResources().getDisplayMetrics().density);
    }

    /** Width in pixels. */
    public int b(Context context) {
        return Math.round(a * context.getResources().getDisplayMetrics().density);
    }
}
