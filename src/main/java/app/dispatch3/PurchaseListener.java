/*
 * Billing listener that forwards each result and list to the static mh_2.b, with the captured
 * handler and callback; it differs from ProductDetailsListener only in that call.
 */
package app.dispatch3;

import app.billing.BillingResultListener;

import app.functions.Function1;

import com.android.billingclient.api.BillingResult;
import com.inmobi.media.mh_2;

import java.util.List;

public final class PurchaseListener implements BillingResultListener {
    public final mh_2 handler;
    public final Function1 callback;

    /**
     * The constructor takes callback first and handler second, the opposite of the field order.
     */
    public PurchaseListener(Function1 callback, mh_2 handler) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onResult(BillingResult billingResult, List purchases) {
        mh_2.b(this.handler, this.callback, billingResult, purchases);
    }
}
