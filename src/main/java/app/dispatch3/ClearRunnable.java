/*
 * Runnable whose run only calls the static yk.b and keeps no result.
 */
package app.dispatch3;

import com.inmobi.media.yk;

public final class ClearRunnable implements Runnable {
    public ClearRunnable(){}
    @Override
    public void run() {
        yk.b();
    }
}
