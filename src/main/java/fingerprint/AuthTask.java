package fingerprint;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * One fingerprint authentication backend (platform or Samsung Pass). Subclasses start and cancel
 * the sensor and report through the notify methods to the weakly held callback.
 */
public abstract class AuthTask {
    public final Object errorSink;
    // Starts and cancels run in order on the main thread.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WeakReference<Callback> callbackRef;
    public int maxRetries;
    public int retryCount;
    public boolean cancelled;

    public AuthTask(Object errorSink) {
        this.errorSink = errorSink;
    }

    public abstract void start();

    public abstract void cancel();

    public final void reportError(Throwable error) {
        Log.w("AuthTask", "fingerprint error from " + errorSink, error);
    }

    public final Callback callback() {
        return cancelled || callbackRef == null ? null : callbackRef.get();
    }

    public final void notifySuccess(int type) {
        Callback callback = callback();
        if (callback != null) {
            callback.onAuthSuccess();
        }
    }

    /** A finger that does not match; after maxRetries mismatches the sensor counts as locked. */
    public final void notifyMismatch(int code) {
        Callback callback = callback();
        if (callback == null) {
            return;
        }
        retryCount++;
        if (maxRetries > 0 && retryCount >= maxRetries) {
            cancel();
            callback.onAuthLocked();
        } else {
            callback.onAuthMismatch(code);
        }
    }

    public final void notifyFailure(int code, boolean canRetry) {
        Callback callback = callback();
        if (callback != null) {
            callback.onAuthError(code, canRetry);
        }
    }

    public interface Callback {
        void onAuthSuccess();

        void onAuthError(int errorCode, boolean canRetry);

        void onAuthLocked();

        void onAuthMismatch(int errorCode);
    }

    public interface Listener extends Callback {
    }
}
