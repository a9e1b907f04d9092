/*
 * Runs one of two deferred actions chosen by kind, casting target to the type that kind needs.
 */
package app.dispatch;

import androidx.work.CoroutineWorker;

import com.airbnb.lottie.LottieAnimationView;

import futures.CancellableFuture;

import java.lang.ref.WeakReference;

public final class DeferredTask implements Runnable {
    public final int kind;

    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Target is a weak reference, so a collected or detached view is skipped;
                // otherwise the animation is stopped and left at progress 1, its last frame.
                LottieAnimationView view = (LottieAnimationView) ((WeakReference) this.target).get();
                if (view != null && view.isAttachedToWindow()) {
                    view.cancelAnimation();
                    view.setProgress(1.0f);
                }
                break;
            default:
                // Any kind other than 0 treats target as a CoroutineWorker.
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Only acts once the worker's future has been cancelled.
                if (coroutineWorker.future.value instanceof CancellableFuture.CancelledState) {
                    coroutineWorker.job.b(null);
                }
                break;
        }
    }
}
