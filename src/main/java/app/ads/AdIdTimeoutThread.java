/*
 * A watchdog thread that its constructor starts at once. It waits up to timeoutMs for doneLatch to
 * reach zero. If the wait times out or is interrupted, it calls zza() on the client, provided the
 * client has not been collected, and sets timedOut. Calling countDown on doneLatch is the only way
 * to end the wait early without that call. The client is held weakly, so the watchdog does not
 * keep it alive.
 */
package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
public final class AdIdTimeoutThread extends Thread {
    public final CountDownLatch doneLatch;
    public final long timeoutMs;
    public final WeakReference<AdvertisingIdClient> clientRef;
    public boolean timedOut;

    public AdIdTimeoutThread(AdvertisingIdClient client, long timeout) {
        // Every field is assigned before start(), and start() happens-before the thread runs, so
        // run() sees the final values.
        this.clientRef = new WeakReference<>(client);
        this.timeoutMs = timeout;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the time runs out with the count still at 1.
            boolean countedDown = doneLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
            if (!countedDown) {
                AdvertisingIdClient client = clientRef.get();
                if (client != null) {
                    client.zza();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient client = clientRef.get();
            if (client != null) {
                client.zza();
                timedOut = true;
            }
        }
    }
}
