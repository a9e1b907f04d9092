// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a callback holding its value (a), handed back through d.
package com.google.android.gms.ads.internal.util;

import java.util.function.Consumer;

public final class zzat {
    public final Object a;
    private final Consumer<Object> receiver;

    public zzat(Object value, Consumer<Object> receiver) {
        this.a = value;
        this.receiver = receiver;
    }

    public void d(Object value) {
        receiver.accept(value);
    }
}
