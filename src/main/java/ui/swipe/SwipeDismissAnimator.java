/*
 * When the behavior allows dismissing the view, moves it a full width off screen and makes it
 * transparent, returning whether it acted.
 */
package ui.swipe;

import X0.p_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Dismisses a view by sliding it off screen in the behavior's swipe direction. */
public final class SwipeDismissAnimator implements p_2 {

  public final SwipeDismissBehavior<?> swipeBehavior;

  public SwipeDismissAnimator(SwipeDismissBehavior<?> swipeBehavior) {
    this.swipeBehavior = swipeBehavior;
  }

  @Override
  public boolean a(View view) {
    if (swipeBehavior.canSwipeDismissView(view)) {
      boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      int direction = swipeBehavior.swipeDirection;
      // Example: end-to-start in a left-to-right layout, or start-to-end in a right-to-left one,
      // shifts the view by minus its width, to the left; any other direction, including
      // any-direction, shifts it right.
      boolean dismissToStartBoundary =
          (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl)
              || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl);
      view.offsetLeftAndRight(dismissToStartBoundary ? -view.getWidth() : view.getWidth());
      view.setAlpha(0.0f);
      return true;
    } else {
      return false;
    }
  }
}
