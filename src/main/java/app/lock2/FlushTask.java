/*
 * Runnable that asks the shared notification helper to show its normal view.
 */
package app.lock2;

import notification2.NotificationHelper;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        NotificationHelper.Holder.instance.notifyNormalView();
    }
}
