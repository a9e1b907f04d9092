// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads.nativead;

/** Native ad options, set on the builder's fields. */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    /** a = return URLs only, b = media aspect ratio, c = request multiple images, e = AdChoices placement. */
    public final boolean returnUrlsForImageAssets;
    public final int mediaAspectRatio;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;

    NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = builder.a;
        this.mediaAspectRatio = builder.b;
        this.requestMultipleImages = builder.c;
        this.adChoicesPlacement = builder.e;
    }

    public static final class Builder {
        public boolean a;
        public int b;
        public boolean c;
        public int e = ADCHOICES_TOP_RIGHT;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
