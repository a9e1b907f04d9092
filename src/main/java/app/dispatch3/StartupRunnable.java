/*
 * Runnable that only calls the static method z5_2.F() when run.
 */
package app.dispatch3;

import com.inmobi.media.z5_2;

public final class StartupRunnable implements Runnable {
    public StartupRunnable() {
    }

    @Override
    public final void run() {
        z5_2.F();
    }
}
