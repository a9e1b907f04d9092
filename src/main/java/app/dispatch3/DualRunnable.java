/*
 * Runnable with two actions chosen by id: 0 calls z5_2.N(), and any other value makes the shared
 * NotificationHelper instance call notifyNormalView().
 */
package app.dispatch3;

import com.inmobi.media.z5_2;

import notification2.NotificationHelper;

public final class DualRunnable implements Runnable {
    public final int id;

    public DualRunnable(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                z5_2.N();
                return;
            default:
                NotificationHelper.Holder.instance.notifyNormalView();
                return;
        }
    }
}
