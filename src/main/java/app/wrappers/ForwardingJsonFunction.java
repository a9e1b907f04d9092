/*
 * One-argument function whose target is held as a KeyEvent.Callback and cast according to kind.
 * Kind 0 passes a Long to CleanHomeActivity.updateLargeFileSize. Any other kind passes a
 * JSONObject to S5_2.a. The result of the call is returned.
 */
package app.wrappers;

import android.view.KeyEvent;

import com.inmobi.media.S5_2;
import com.talvelor.clean.home.CleanHomeActivity;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class ForwardingJsonFunction implements Function1 {
  public final int kind;
  public final KeyEvent.Callback target;

  public ForwardingJsonFunction(KeyEvent.Callback target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke(Object p0) {
    switch (kind) {
      case 0: return CleanHomeActivity.updateLargeFileSize((CleanHomeActivity) target, (java.lang.Long) p0);
      default: return S5_2.a((S5_2) target, (JSONObject) p0);
    }
  }
}
