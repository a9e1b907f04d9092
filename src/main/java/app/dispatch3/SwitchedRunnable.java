/*
 * Runnable with two actions picked by id: 0 calls the static Mh.c(), and any other value calls
 * z5_2.H().
 */
package app.dispatch3;

import com.inmobi.media.Mh;
import com.inmobi.media.z5_2;

public final class SwitchedRunnable implements Runnable {
    public final int id;

    public SwitchedRunnable(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                Mh.c();
                return;
            default:
                z5_2.H();
                return;
        }
    }
}
