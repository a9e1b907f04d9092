/*
 * View touch listener that hands each view and MotionEvent to Qh.a, whose boolean result tells
 * Android whether the event was consumed.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Qh;

public final class TouchListener implements View.OnTouchListener {

    public TouchListener() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return Qh.a(view, motionEvent);
    }
}
