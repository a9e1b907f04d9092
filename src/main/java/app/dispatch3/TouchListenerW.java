/*
 * View touch listener that returns yc_2.a for each view and MotionEvent, so that call decides
 * consumption.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.yc_2;

public final class TouchListenerW implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return yc_2.a(view, motionEvent);
    }
}
