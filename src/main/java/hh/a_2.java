/*
 * Producer that sends one fixed value to a subscriber on the first positive request and then
 * completes. The AtomicBoolean state lets only one request emit, even when requests arrive
 * concurrently, and the subscriber's a.b flag, checked before and after delivery, skips emission
 * or completion.
 */
package hh;

import app.common.ErrorUtils;

import bh.g_2;
import bh.i_2;

import eh.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2<T> extends AtomicBoolean implements g_2 {
    public final i_2<? super T> subscriber;
    public final T value;

    public a_2(i_2<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final void c(long n) {
        // A negative request throws, while zero is ignored and leaves the value unsent for a later
        // call.
        if (n < 0L) throw new IllegalArgumentException("n >= 0 required");
        if (n == 0L) {
            return;
        }
        // The value is emitted only once
        if (compareAndSet(false, true)) {
            i_2<? super T> sub = subscriber;
            if (sub.a.b) {
                return;
            }
            T v = value;
            try {
                sub.d(v);
            } catch (Throwable e) {
                // ErrorUtils.rethrowFatal sees the error first. Otherwise f_2.a gets the value and
                // the error, and the subscriber gets onError instead of onCompleted.
                ErrorUtils.rethrowFatal(e);
                f_2.a(v, e);
                sub.onError(e);
                return;
            }
            if (sub.a.b) {
                return;
            }
            sub.onCompleted();
        }
    }
}
