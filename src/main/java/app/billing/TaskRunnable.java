/*
 * One runnable serves three jobs, chosen by type, and each job casts target and payload in its own
 * way. Type 0 reports the time elapsed since a start timestamp. Type 1 runs a JavaScript string in
 * a bridged WebView. Any other type replaces the default event parameters from a Bundle. A target
 * or payload of the wrong class for the chosen type throws ClassCastException.
 */
package app.billing;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdxz;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzpo;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import web.WebViewBridge;

public final class TaskRunnable implements Runnable {
    @Override
    public final void run() {
        switch (type) {
            case 0:
                zzt.D.k.getClass();
                // The payload must be a Long start time taken from SystemClock.elapsedRealtime;
                // for example, a start of 5000 and a current value of 5300 report 300 under
                // "cld_r".
                long elapsed = SystemClock.elapsedRealtime() - (Long) payload;
                zzf.b((zzdxz) target, "cld_r", elapsed);
                break;
            case 1:
                WebViewBridge bridge = (WebViewBridge)target;
                // No result callback is given, so whatever the script returns is discarded.
                bridge.client.webView.evaluateJavascript((String) payload, null);
                break;
            default:
                zzli zzli1 = (zzli) target;
                zzli1.getClass();
                Bundle bundle = (Bundle) payload;
                Bundle bundle2 = bundle;
                // An empty bundle skips the merge and is stored as it is further down, which
                // replaces the current defaults with an empty set.
                boolean bundleIsEmpty = bundle.isEmpty();
                zzib zzib1 = (zzib)zzli1.a;
                if (!bundleIsEmpty) {
                    zzib.j(zzib1.e);
                    // Starts from a copy of the current defaults, so keys not named in the
                    // incoming bundle keep their old values.
                    Bundle bundle3 = new Bundle(zzib1.e.defaultEventParameters.get());
                    for (String str : bundle.keySet()) {
                        Object object = bundle.get(str);
                        // Only null, String, Long and Double values are considered; a value of any
                        // other type is logged and dropped.
                        if (object == null ||
                                ((object instanceof String) ||
                                        (object instanceof Long)) ||
                                (object instanceof Double)) {
                            // Keys for which zzpo.H returns true are logged as invalid names and
                            // skipped, whatever their value.
                            if (!zzpo.H(str)) {
                                // A null value deletes that key from the merged defaults rather
                                // than storing null.
                                if (object == null) {
                                    bundle3.remove(str);
                                } else {
                                    zzib.j(zzib1.i);
                                    zzib1.d.getClass();
                                    // The value is written only when this check passes; otherwise
                                    // the key keeps any value it had in the copied defaults.
                                    if (zzib1.i.s0("param", str, 500, object)) {
                                        zzib1.i.y(bundle3, str, object);
                                    }
                                }
                            } else {
                                zzib.l(zzib1.f);
                                zzib1.f.k.b("Invalid default event parameter name. Name", str);
                            }
                        } else {
                            zzib.j(zzib1.i);
                            if (zzpo.r0(object)) {
                                zzpo.z(zzli1.w, null, 27, null, null, 0);
                            }
                            zzib.l(zzib1.f);
                            zzib1.f.k.c(str, "Invalid default event parameter type. Name, value", object);
                        }
                    }
                    zzib.j(zzib1.i);
                    zzpo zzpo3 = ((zzib) zzib1.d.owner).i;
                    zzib.j(zzpo3);
                    int i;
                    // The limit on the number of stored parameters is 100 or 25, depending on this
                    // check.
                    if (zzpo3.O(201500000)) {
                        i = 100;
                    } else {
                        i = 25;

                    }
                    // For example, with a limit of 25 and 27 keys, the keys ranked 26th and 27th
                    // in sorted order are removed, so which keys survive depends only on their
                    // names.
                    if (bundle3.size() > i) {
                        Set keys = bundle3.keySet();
                        // Walks a sorted copy of the keys, so removing entries from bundle3 does
                        // not change the set being iterated.
                        TreeSet treeSet = new TreeSet(keys);
                        int count = 0;
                        for (Iterator tmp = treeSet.iterator(); tmp.hasNext();) {
                            String key = (String)tmp.next();
                            count = count + 1;
                            if (count > i) {
                                bundle3.remove(key);
                            }
                        }
                        zzib.j(zzib1.i);
                        zzpo.z(zzli1.w, null, 26, null, null, 0);
                        zzib.l(zzib1.f);
                        zzib1.f.k.a("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    bundle2 = bundle3;
                }
                zzib.j(zzib1.e);
                zzib1.e.defaultEventParameters.set(bundle2);
                // The stored defaults are passed on when the input was non-empty, or even for an
                // empty input when isEnabled returns true for zzfx.X0.
                if ((!bundle.isEmpty() || zzib1.d.isEnabled(null, zzfx.X0))) {
                    zzib1.o().o(bundle2);
                    break;
                }
        }
    }

    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }


    public final Object target;
    public final int type;
    public final Object payload;
}
