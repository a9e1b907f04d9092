package app.download6;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Touch tracking state for the floating download button drag and tap handling.
 */
public final class TouchState {
    public float downX;
    public float downY;
    /**
     * Must be assigned before FloatDragListener receives events.
     */
    public GestureDetector gestureDetector;

    public interface DragCallback {
        /** Called when the gestureDetector consumed a touch event (a single tap). */
        void onConsumed();
    }

    /**
     * Every single tap reports as handled, so the detector returns true on tap-up and
     * FloatDragListener calls onConsumed.
     */
    public final class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
}
