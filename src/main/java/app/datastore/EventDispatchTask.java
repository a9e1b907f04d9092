/*
 * Runs one of two jobs chosen by kind. Kind 0 delivers a BusEvent to the listeners its EventBus
 * keeps under the connect-changed key. Kind 1 logs a fixed billing result through the
 * BillingManager, then reports that result to a ResultListener. The bus constructor stores the bus
 * in payload and the event in target, the reverse of the field names, and run reads them back the
 * same way.
 */
package app.datastore;

import billing.BillingLogs;
import billing.BillingManager;
import billing.ResultListener;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.HashMap;
import java.util.LinkedList;

public final class EventDispatchTask implements Runnable {
    public final int kind;

    public final Object target;
    public final Object payload;

    public EventDispatchTask(BillingManager target, ResultListener payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public EventDispatchTask(EventBus target, BusEvent payload) {
        this.kind = 0;
        this.payload = target;
        this.target = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                final EventBus owner = (EventBus) this.payload;
                BusEvent event = (BusEvent) this.target;
                LinkedList listeners = (LinkedList) ((HashMap) owner.listeners).get("event.service.connect.changed");
                // On a miss, the map is read again while holding the interned key string; if there
                // is still no list, the event is dropped.
                if (listeners == null) {
                    String topic = "event.service.connect.changed".intern();
                    synchronized (topic) {
                        listeners = (LinkedList) ((HashMap) owner.listeners).get("event.service.connect.changed");
                        if (listeners == null) {
                            return;
                        }
                    }
                }
                // Iterating a copied array lets listeners change the list during dispatch; null
                // entries are skipped.
                for (Object obj : listeners.toArray()) {
                    if (obj != null) {
                        ((EventListener2) obj).onEvent(event);
                    }
                }
                break;
            default:
                final BillingManager clientOwner = (BillingManager) this.target;
                // The log entry, built from two fixed codes, and the listener both receive this
                // same constant result.
                com.android.billingclient.api.a_2 result = com.android.billingclient.api.b_2.k;
                clientOwner.log(BillingLogs.create(24, 9, result));
                zzai list = zzai.zzk();
                ((ResultListener) this.payload).onResult(result, list);
                break;
        }
    }
}
