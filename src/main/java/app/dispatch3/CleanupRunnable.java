/*
 * Runnable that only calls the static method z5_2.L() when run.
 */
package app.dispatch3;

import com.inmobi.media.z5_2;

public final class CleanupRunnable implements Runnable {
    public CleanupRunnable() {
    }

    @Override
    public final void run() {
        z5_2.L();
    }
}
