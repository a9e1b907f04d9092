/*
 * Restarts the intruder alert on the shared AlertPlayer instance: the current alert is stopped
 * first, then the intruder alert plays.
 */
package app.lock.callbacks2;

import app.intruder.alert.AlertPlayer;

public final class FlushTask implements Runnable {
    @Override
    public final void run() {
        AlertPlayer.Holder holder2 = AlertPlayer.holder;
        holder2.getInstance().stopAlert();
        holder2.getInstance().playIntruderAlert();
    }
}
