/*
 * Performs one of two deferred UI actions picked by tag. Tag 0 finishes a weakly held Lottie
 * animation, and tag 1 scrolls the search fragment's result list back to its first item. Any other
 * tag does nothing.
 */
package app.dispatch;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.databinding.LockFragmentSearchBinding;

import java.lang.ref.WeakReference;

import app.notify.search.HideNotificationSearchFragment;

// Runnable whose work is selected by tag; payload carries the captured state.
public final class SearchScrollRunnable implements Runnable {
    public final int tag;
    public final Object payload;

    public SearchScrollRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (tag) {
            case 0: {
                WeakReference ref = (WeakReference) payload;
                LottieAnimationView view = (LottieAnimationView) ref.get();
                if (view != null && view.isAttachedToWindow()) {
                    view.cancelAnimation();
                    // Progress 1.0 is the end of the animation, so cancelling leaves the final
                    // frame showing rather than a frame from mid-play.
                    view.setProgress(1.0f);
                }
                return;
            }
            case 1: {
                HideNotificationSearchFragment outer = (HideNotificationSearchFragment) payload;
                ((LockFragmentSearchBinding) outer.binding).recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
