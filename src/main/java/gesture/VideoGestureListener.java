/*
 * Turns touches on the video frame into calls on VideoPlayActivity. onTouch feeds each event
 * either to a ScaleGestureDetector, which pinch-scales the frame, or to a GestureDetector, which
 * calls back into onScroll, onDoubleTap and onSingleTapConfirmed. Once a gesture starts as a pinch
 * or as a scroll, it keeps that role until the next ACTION_DOWN. While locked, events reach only
 * the GestureDetector, scrolls do nothing and a double tap calls U.
 */
package gesture;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.locale.LocaleHelper;

import com.talvelor.gallery.details.VideoPlayActivity;

public final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final VideoPlayActivity activity;
    public final VideoPlayActivity context;
    public final FrameLayout frame;
    public final boolean rtl;
    /**
     * horizontalScroll and edgeGesture are fixed at a gesture's first onScroll; scrolled and
     * scaling record which detector owns the current gesture and are cleared on ACTION_DOWN.
     */
    public boolean horizontalScroll, scrolled, scrollStart, scaling, blocked, edgeGesture;
    /**
     * Chooses whether horizontal drags are converted using the screen's horizontal or vertical
     * dpi.
     */
    public boolean useXdpi = true;
    public boolean locked = false;
    /**
     * Cumulative zoom factor, kept within 0.25 to 8.
     */
    public float scale = 1.0f;
    /**
     * Last rounded percentage reported to Z, so Z and the view update only when it changes.
     */
    public int scalePercent = 100;

    public VideoGestureListener(final VideoPlayActivity context, FrameLayout frame, VideoPlayActivity activity) {
        this.context = context;
        this.frame = frame;
        this.activity = activity;
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        scaleDetector.setQuickScaleEnabled(false);
        rtl = LocaleHelper.isRtl();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Multiplies the current scale by the detector's factor and clamps it. For example, 2.0 ×
        // 1.1 gives 2.2, reported as "220%", and 7.5 × 1.2 gives 9, clamped to 8 and reported as
        // "800%". The scale field is updated even when the rounded percent does not change, so
        // small factors still add up.
        float scale = this.scale * detector.getScaleFactor();
        if (scale > 8) scale = 8;
        else if (scale < .25) scale = .25f;
        this.scale = scale;
        int percent = Math.round(scale * 100);
        if (scalePercent != percent) {
            scalePercent = percent;
            // A NaN scale passes both clamp comparisons, so this guard keeps it off the view.
            if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
                frame.setScaleX(scale);
                frame.setScaleY(scale);
            }
            activity.Z(percent + "%");
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Marks that the next onScroll is the first one of this gesture.
        if (!locked) scrollStart = true;
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!locked) {
            float dx = e1.getX() - e2.getX(), dy = e1.getY() - e2.getY();
            if (scrollStart) {
                scrollStart = false;
                // The direction is decided once from the first scroll step, and a tie counts as
                // horizontal.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // True when the gesture starts on the right half of the screen, for example x 700
                // on a screen 1080 wide, where 700 > 540.
                edgeGesture = e1.getX() > context.getResources().getDisplayMetrics().widthPixels * .5f;
                // mirror the screen side in right-to-left layouts
                if (rtl) edgeGesture = !edgeGesture;
            }
            if (horizontalScroll) {
                // Uses the total displacement since the gesture started, not the step. For
                // example, dragging 160 px to the right at an xdpi of 320 gives dx = -160, which
                // is 0.5 inch, and skip = 11000.
                long skip = (long) ((-dx / (useXdpi ? context.getResources().getDisplayMetrics().xdpi : context.getResources().getDisplayMetrics().ydpi)) * 22000);
                activity.Q(skip);
                scrolled = true;
            } else {
                // Converts dy to a fraction of the frame height, positive for upward drags; for
                // example, 200 px on a 1000 px frame gives 0.2.
                dy = dy / frame.getHeight();
                if (edgeGesture) {
                    Handler h = activity.A;
                    h.removeMessages(8);
                    h.removeMessages(2);
                    // Truncates x × dy, so with x = 15 and dy = 0.2 diff is 3; a negative y is
                    // first replaced by w, and then L receives y + 3.
                    int diff = (int) (activity.x * dy);
                    if (activity.y < 0) activity.y = activity.w;
                    activity.L(activity.y + diff);
                } else {
                    activity.V(dy);
                }
                scrolled = true;
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When unlocked, P receives true for a double tap on the left half of the screen.
        if (!locked) activity.P(e.getX() < context.getResources().getDisplayMetrics().widthPixels * .5f);
        else activity.U();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.U();
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When locked, no pinch scaling happens, and every event goes straight to the gesture
        // detector.
        if (locked) return gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            blocked = false;
            scaling = false;
            scrolled = false;
        }
        if (blocked) return false;
        // Pinch detection stops once this gesture has scrolled, so a drag cannot turn into a zoom.
        if (!scrolled) scaleDetector.onTouchEvent(event);
        boolean result = false;
        if (!scrolled && scaleDetector.isInProgress()) {
            scaling = true;
        } else {
            // The gesture detector sees only single-pointer events, and only while no pinch has
            // started, so a pinch cannot also scroll or tap.
            if (!scaling && event.getPointerCount() <= 1) result = gestureDetector.onTouchEvent(event);
        }
        // Calls M when a gesture that scrolled lifts its finger.
        if (scrolled && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
            activity.M();
        return result;
    }
}
