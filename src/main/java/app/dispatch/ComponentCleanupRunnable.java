/*
 * Runs one of three deferred UI actions picked by the tag given at construction, casting the
 * payload to what that branch needs. Tag 0 finishes a Lottie animation held through a weak
 * reference, tag 4 hides a recycler view, and any other tag enables the confirm action on a
 * JsBridge's callback.
 */
package app.dispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.bases.widge.recyclerview.NoAnimatorRecyclerView;

import java.lang.ref.WeakReference;

import app.lock.pin.PinPageCallback;
import app.video2.JsBridge;

// Runnable whose work is selected by tag; payload carries the captured state.
public final class ComponentCleanupRunnable implements Runnable {
    public final int tag;
    public final Object payload;

    public ComponentCleanupRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (tag) {
            case 0: {
                WeakReference ref = (WeakReference) payload;
                LottieAnimationView view = (LottieAnimationView) ref.get();
                // The weak reference lets the view be collected before this runs, so a cleared or
                // detached view is skipped.
                if (view != null && view.isAttachedToWindow()) {
                    view.cancelAnimation();
                    view.setProgress(1.0f);
                }
                return;
            }
            case 4: {
                NoAnimatorRecyclerView view = (NoAnimatorRecyclerView) payload;
                // 8 is View.GONE, so the list is hidden and takes no layout space.
                view.setVisibility(8);
                return;
            }
            // The payload must be a JsBridge for every tag other than 0 and 4, or the cast throws
            // ClassCastException.
            default: {
                JsBridge outer = (JsBridge) payload;
                PinPageCallback callback = outer.playerCallbacks;
                if (callback != null) {
                    callback.setConfirmEnabled();
                }
                return;
            }
        }
    }
}
