/*
 * Holds the Context it is built with, as a RateListener passed to RateManager.showRate.
 */
package app.common;

import android.content.Context;

import dev.drojian.rate.listeners.RateListener;

public final class RateListenerImpl implements RateListener {
    public final Context context;

    public RateListenerImpl(Context context) {
        this.context = context;
    }
}
