/*
 * Turns raw touches on a bound layout into zone taps, long presses and horizontal swipes for one
 * list item. bind stores the layout and tap listener and builds a GestureDetector, and onTouch
 * then feeds every event to it. On the first down the handler measures the layout's visible rect
 * and derives a hit zone in the top-right corner, or the top-left when LocaleHelper reports
 * right-to-left. Later taps are reported as inside or outside that zone. Long presses and
 * horizontal swipes both hand the layout, item and position to longPressListener.
 */
package app.analytics2;

import app.dragselect.ItemBinder;
import app.locale.LocaleHelper;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GestureTouchHandler<T> implements View.OnTouchListener {

    public ConstraintLayout layout;
    /**
     * Filled on the first onDown and never cleared here, so the zone is measured once per handler
     * and a layout resized later keeps the old zone.
     */
    public Rect visibleRect;
    public GestureDetector gestureDetector;
    public final T item;
    public final int position;
    public boolean wideZone = true; // Default is the wide zone (about 39% of the width)
    /**
     * Stays null until onDown finds a non-empty visible rect; while it is null, taps report
     * nothing.
     */
    public Rect touchZone;
    public ZoneTapListener listener;
    /**
     * Gates only the long-press path; horizontal swipes call longPressListener whatever this flag
     * holds.
     */
    public boolean longPressEnabled = false;
    public ItemBinder<T> longPressListener;

    public GestureTouchHandler(T item, int position) {
        this.item = item;
        this.position = position;
    }

    /**
     * Binds the gesture handler to a layout and listener
     */
    public void bind(ConstraintLayout layout, Context context, ZoneTapListener listener) {
        this.layout = layout;
        this.listener = listener;
        // Until this has run, gestureDetector is null, so onTouch returns false and drops every
        // event.
        initGestureDetector(context);
    }

    /**
     * Initializes the gesture detector for tap, long-press and scroll
     */
    public void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                if (layout == null || visibleRect != null) {
                    return true;
                }

                visibleRect = new Rect();
                layout.getLocalVisibleRect(visibleRect);

                // An empty rect leaves touchZone null, and because visibleRect is already set, no
                // later down retries the measurement.
                if (visibleRect.isEmpty()) {
                    return true;
                }

                touchZone = new Rect();
                boolean isRtl = LocaleHelper.isRtl();

                // Zone edges scale with visibleRect.right. For example, right 1000 gives a wide
                // zone of x 613 to 1000 and y 0 to 387 (left-to-right) or x 0 to 387
                // (right-to-left); the narrow zone is x 850 to 1000 over the full height.
                if (wideZone) {
                    // Wide zone (about 39% of the width, square)
                    if (isRtl) {
                        touchZone.left = 0;
                        touchZone.right = (int) (visibleRect.right * 0.387f);
                    } else {
                        touchZone.left = (int) (visibleRect.right * 0.613f);
                        touchZone.right = visibleRect.right;
                    }
                    touchZone.top = 0;
                    touchZone.bottom = (int) (visibleRect.right * 0.387f);
                } else {
                    // Narrow zone (15% of the width, full height)
                    if (isRtl) {
                        touchZone.left = 0;
                        touchZone.right = (int) (visibleRect.right * 0.150f);
                    } else {
                        touchZone.left = (int) (visibleRect.right * 0.850f);
                        touchZone.right = visibleRect.right;
                    }
                    touchZone.top = 0;
                    touchZone.bottom = visibleRect.bottom;
                }
                return true;
            }

            // Long press detection
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (longPressEnabled && longPressListener != null) {
                    longPressListener.bind(layout, item, position);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Horizontal wins only when the x movement is strictly larger: distanceX -20 with
                // distanceY 5 counts, while equal distances do not.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    // It's a horizontal swipe
                    if (longPressListener != null) {
                        longPressListener.bind(layout, item, position);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without a computed zone there is nothing to report
                if (touchZone == null) {
                    return super.onSingleTapUp(e);
                }

                boolean isInTapZone = touchZone.contains((int) e.getX(), (int) e.getY());

                // Zone 2 means the tap hit the corner zone and zone 1 means anywhere else; the
                // event coordinates are truncated to ints before the test.
                if (isInTapZone) {
                    if (listener != null) {
                        listener.onZoneTap(2, position);
                    }
                } else {
                    if (listener != null) {
                        listener.onZoneTap(1, position);
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
            // Returning true once a layout is bound keeps the view receiving the rest of the
            // gesture.
            return layout != null;
        }
        return false;
    }

    public interface ZoneTapListener {
        void onZoneTap(int zone, int position);
    }
}
