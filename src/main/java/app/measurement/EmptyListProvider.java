/*
 * A Supplier whose getItems returns the result of zzoy.zzN(). The read of zzfx.a before that call
 * makes sure zzfx is initialized first.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.measurement.internal.zzfx;

import java.util.List;

import app.tasks3.Supplier;

public final class EmptyListProvider implements Supplier {
    public static EmptyListProvider cachedInstance;
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public Object getItems() {
        List list = zzfx.a;
        return zzoy.zzN();
    }
}
