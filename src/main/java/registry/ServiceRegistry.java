package registry;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.functions.Function0;

/** Initialises the ad SDK, then runs the application's callback and the caller's. */
public final class ServiceRegistry {

    public static void register(Context context, Function0<?> onInitialized) {
        MobileAds.initialize(context, status -> {
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = app.registry.ServiceRegistry.instance.getCallback();
            if (callback != null) {
                callback.invoke();
            }
            onInitialized.invoke();
        });
    }
}
