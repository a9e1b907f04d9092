/*
 * One-argument function that dispatches by kind. Kind 0 passes a Long to
 * CleanHomeActivity.setJunkSizeFromLiveData. Any other kind passes the target and an InMobiNative
 * to Jc_2.c. Either result is returned unchanged.
 */
package app.wrappers;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc_2;
import com.talvelor.clean.home.CleanHomeActivity;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction implements Function1 {
  public final int kind;
  public final Object target;

  public ForwardingFunction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke(Object p0) {
    switch (kind) {
      case 0: return CleanHomeActivity.setJunkSizeFromLiveData((CleanHomeActivity) target, (java.lang.Long) p0);
      default: return Jc_2.c((Jc_2) target, (InMobiNative) p0);
    }
  }
}
