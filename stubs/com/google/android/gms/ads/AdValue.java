// Stand-in for the Google Mobile Ads SDK (not served here): loads nothing, reports no fill.
package com.google.android.gms.ads;

/** A paid event's value: a = precision type, b = currency code, c = value in micros. */
public final class AdValue {
    public final int a;
    public final String b;
    public final long c;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.a = precisionType;
        this.b = currencyCode;
        this.c = valueMicros;
    }
}
