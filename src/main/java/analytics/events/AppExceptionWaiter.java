package analytics.events;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Logs an app exception event and waits briefly until it comes back as an "_ae" event. */
public final class AppExceptionWaiter implements EventReceiver, BundleListener {
  public final Object lock = new Object();
  public final AnalyticsListenerAdapter analyticsListener;
  public final TimeUnit timeout;
  public CountDownLatch latch;

  public AppExceptionWaiter(
      AnalyticsListenerAdapter analyticsListener, TimeUnit timeout) {
    this.analyticsListener = analyticsListener;
    this.timeout = timeout;
  }

  @Override
  public void onEvent(String name, Bundle params) {
    // Read once, because onBundle may clear the field between the check and countDown.
    CountDownLatch latch = this.latch;
    if (latch == null) {
      // Not waiting for an event.
      return;
    } else if ("_ae".equals(name)) {
      // _ae is the "app exception" event.
      latch.countDown();
    }
  }

  @Override
  public void onBundle(Bundle bundle) {
    // One send-and-wait at a time, so each latch belongs to exactly one call.
    synchronized (lock) {
      Objects.toString(bundle);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      // Made before sending, so an _ae delivered during the send itself still counts.
      latch = new CountDownLatch(1);
      // Send the event to the analytics logger.
      analyticsListener.onBundle(bundle);
      Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
      try {
        // Waits up to 500 of the given unit, e.g. half a second for MILLISECONDS. A timeout just
        // ends the wait; nothing is retried.
        if (latch.await(500, timeout)) {
          Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
        }
      } catch (InterruptedException ex) {
        Log.e(
            "FirebaseCrashlytics",
            "Interrupted while awaiting app exception callback from Analytics listener.",
            null);
      }
      // Cleared on every path, so later _ae events are ignored.
      latch = null;
    }
  }
}
