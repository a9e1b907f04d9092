/*
 * Forwards each animation frame to one of two activities chosen by kind. Kind 0 passes the
 * activity and animator to CleanHomeActivity.onProgressAnimUpdate. Any other kind writes the
 * animated value as text into an OtherFileDealActivity. The target is cast only when a frame
 * arrives, so a mismatched target fails then, not at construction.
 */
package app.wrappers;

import android.animation.ValueAnimator;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.home.CleanHomeActivity;
import com.talvelor.clean.other.OtherFileDealActivity;

public final class ForwardingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final int kind;
  public final ViewModelActivity target;

  public ForwardingAnimatorListener(ViewModelActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animator) {
    switch (kind) {
      case 0: CleanHomeActivity.onProgressAnimUpdate((CleanHomeActivity) target, animator); break;
      default:
        // the loading page's count follows the animated value
        ((OtherFileDealActivity) target).mViewBinding.cleanLoadingBinding.secondaryText.setText(String.valueOf(animator.getAnimatedValue()));
        break;
    }
  }
}
