package ads;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/** Runs a step of the ad start-up on the main thread, after what the main thread has queued. */
public final class AdState {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void schedule(Function0<?> task) {
        mainHandler.post(task::invoke);
    }
}
