package app.flutter.channels;

import java.io.IOException;
import java.util.HashMap;

import mf.n_2;

/** Implements platform-side support for Flutter state restoration. */
public final class RestorationChannel {
  /**
   * Set to true once and never changed, since no later step supplies data here. As a result, "get"
   * is always answered with the data currently held.
   */
  public final boolean restored;
  public final boolean restorationEnabled;
  public byte[] restorationData;



  public RestorationChannel(bf.a_2 binaryMessenger, boolean isRestoring) {
    mf.k_2 channel = new mf.k_2(binaryMessenger, "flutter/restoration", n_2.a);
    restored = true;
    mf.k_2.c_2 handler = new mf.k_2.c_2() {
      @Override
      public void a(mf.i_2 methodCall, mf.j_2 result) throws IOException {
        switch (methodCall.a) {
          case "put":
            // The stored bytes are returned in "data" by later "get" calls.
            restorationData = (byte[]) methodCall.b;
            result.c(null);
            break;
          case "get":
            // Replies only when data is restored or restoration is not awaited
            if (restored || !restorationEnabled) {
              HashMap<String, Object> data = new HashMap<>();
              data.put("enabled", true);
              data.put("data", restorationData);
              result.c(data);
            }
            break;
          default:
            result.b();
            break;
        }
      }
    };
    // Assigned before the handler is attached, so every call sees the final value.
    restorationEnabled = isRestoring;
    channel.b(handler);
  }

}
