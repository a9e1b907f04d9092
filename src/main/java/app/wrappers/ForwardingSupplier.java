/*
 * Zero-argument function with no target: kind 0 returns CleanHomeActivity.markAdShown(), and any
 * other kind returns K2_2.b().
 */
package app.wrappers;

import com.inmobi.media.K2_2;
import com.talvelor.clean.home.CleanHomeActivity;
import kotlin.jvm.functions.Function0;

public final class ForwardingSupplier implements Function0 {
  public final int kind;

  public ForwardingSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0: return CleanHomeActivity.markAdShown();
      default: return K2_2.b();
    }
  }
}
