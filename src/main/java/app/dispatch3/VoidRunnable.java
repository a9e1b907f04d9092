/*
 * Runnable whose run calls only the no-argument static y3_2.a.
 */
package app.dispatch3;

import com.inmobi.media.y3_2;

public final class VoidRunnable implements Runnable {
    public VoidRunnable(){}
    @Override
    public void run() {
        y3_2.a();
    }
}
