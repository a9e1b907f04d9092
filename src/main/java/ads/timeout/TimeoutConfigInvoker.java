/*
 * Adapts a two-argument Kotlin function to TimeoutConfigurations.a, casting the first argument to
 * JSONObject and unboxing the second as an Integer.
 */
package ads.timeout;

import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;

public final class TimeoutConfigInvoker implements Function2 {
   @Override
   public final Object invoke(Object config, Object timeout) {
      return TimeoutConfigurations.a((JSONObject)config, ((Integer)timeout).intValue());
   }
}
