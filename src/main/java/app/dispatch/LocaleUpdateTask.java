/*
 * Runs one deferred UI step picked by kind, casting target to what that kind needs. Kind 2 scrolls
 * the search results list back to the top, and kind 0 finishes an animation held through a weak
 * reference. Every other kind tears down the download activity's completed view.
 */
package app.dispatch;

import app.browser.DownloadCompletedView;
import app.download.activity.BaseDownloadActivity;

import search.SearchFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.applock.databinding.LockFragmentSearchBinding;

import java.lang.ref.WeakReference;

public final class LocaleUpdateTask implements Runnable {
  public final int kind;
    public final Object target;

  public LocaleUpdateTask(Object target, int kind) {
      this.kind = kind;
        this.target = target;
    }

  @Override
  public final void run() {
      // The labels are out of order, but 0 still reaches its case below default. Default takes
      // every kind except 0 and 2.
      switch (this.kind) {
          case 2:
              ((LockFragmentSearchBinding) ((SearchFragment) target).binding).recyclerView.scrollToPosition(0);
      break;
          default:
              BaseDownloadActivity activity = (BaseDownloadActivity) this.target;
              DownloadCompletedView completedView = activity.getDownloadCompletedView();
              // The view is detached only if present, but the activity's reference is cleared in
              // either case.
              if (completedView != null) {
                completedView.detach();
              }
      activity.setDownloadCompletedView(null);
      break;
          case 0:
        // A collected or detached view is skipped; otherwise the animation stops at its end frame.
        LottieAnimationView view = (LottieAnimationView) ((WeakReference) this.target).get();
        if (view != null && view.isAttachedToWindow()) {
          view.cancelAnimation();
          view.setProgress(1.0f);
        }
      break;
    }
  }
}
