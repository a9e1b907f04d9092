/*
 * Touch listener that never consumes events, so the view handles touches normally.
 */
package app.billing;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
