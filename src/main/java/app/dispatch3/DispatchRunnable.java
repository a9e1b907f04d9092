/*
 * Runnable that only calls the static method Ek.d() when run.
 */
package app.dispatch3;

import com.inmobi.media.Ek;

public final class DispatchRunnable implements Runnable {
    public DispatchRunnable() {
    }

    @Override
    public final void run() {
        Ek.d();
    }
}
