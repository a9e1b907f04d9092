/*
 * Single-method callback that receives a Bundle, implemented by the analytics adapters.
 */
package analytics.events;

import android.os.Bundle;

public interface BundleListener {
  void onBundle(Bundle bundle);
}
