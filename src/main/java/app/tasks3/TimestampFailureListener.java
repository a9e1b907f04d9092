/*
 * When the observed task fails, stores the timestamp captured at construction into the owner's c
 * field through set. The exception itself is ignored.
 */
package app.tasks3;

import com.google.android.gms.measurement.internal.zzgp;
import com.google.android.gms.tasks.OnFailureListener;

public final class TimestampFailureListener implements OnFailureListener {
    public final zzgp owner;
    public final long timestamp;

    public TimestampFailureListener(zzgp owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        owner.c.set(timestamp);
    }
}
