// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a generated signal, handed on as is.
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class zzbj {
    public final String signal;

    public zzbj(String signal) {
        this.signal = signal;
    }
}
