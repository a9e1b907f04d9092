/*
 * Moves the floating download view with the finger while keeping it inside the screen width and
 * between rootLayout's height and the top of bottomBar. Each event first goes to the shared
 * TouchState's gestureDetector, and an event it consumes is reported through
 * DragCallback.onConsumed instead of moving the view. Down events record the start point in
 * TouchState. Move events past a 20 pixel threshold shift the view and reset that point.
 */
package app.download6;

import app.util6.ScreenUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.browser.home.PrivacyBrowserActivity;

/**
 * Drag listener for the floating download button.
 * Supports drag-to-move behavior with bounds checking.
 * If a tap was consumed by TouchState's gestureDetector, notifies
 * the DragCallback instead of dragging.
 */
public final class FloatDragListener implements View.OnTouchListener {

    public final TouchState state;
    public final TouchState.DragCallback callback;
    public final FrameLayout floatView;
    public final PrivacyBrowserActivity activity;
    public final LinearLayout bottomBar;
    public final ConstraintLayout rootLayout;

    public FloatDragListener(TouchState state, TouchState.DragCallback callback,
                      FrameLayout floatView, PrivacyBrowserActivity activity,
                      LinearLayout bottomBar, ConstraintLayout rootLayout) {
        this.state = state;
        this.callback = callback;
        this.floatView = floatView;
        this.activity = activity;
        this.bottomBar = bottomBar;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // TouchState.gestureDetector must be set before the first touch. A consumed event returns
        // true and skips the drag handling.
        if (state.gestureDetector.onTouchEvent(event)) {
            callback.onConsumed();
            return true;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            state.downX = event.getRawX();
            state.downY = event.getRawY();
            return false;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // Example: a move from raw x 100 to 125 exceeds 20, so the view shifts 25 px and the
            // start becomes 125. Smaller moves leave the start unchanged, so they add up until one
            // axis passes 20.
            if (Math.abs(state.downX - event.getRawX()) > 20 || Math.abs(state.downY - event.getRawY()) > 20) {
                float f2 = (floatView.getX() + event.getRawX()) - state.downX;
                float f3 = (floatView.getY() + event.getRawY()) - state.downY;
                if (f2 < 1) f2 = 1.0f;
                if (f2 > ScreenUtils.getScreenRealWidth(activity) - floatView.getWidth() - 1) {
                    f2 = ScreenUtils.getScreenRealWidth(activity) - floatView.getWidth() - 1;
                }
                // The bottom clamp runs before the top clamp. When rootLayout is taller than the
                // space above bottomBar, the view ends up at rootLayout's height.
                if (f3 > bottomBar.getTop() - floatView.getHeight()) {
                    f3 = bottomBar.getTop() - floatView.getHeight();
                }
                if (f3 < rootLayout.getHeight()) {
                    f3 = rootLayout.getHeight();
                }
                floatView.setX(f2);
                floatView.setY(f3);
                state.downX = event.getRawX();
                state.downY = event.getRawY();
            }
        }
        return false;
    }
}
