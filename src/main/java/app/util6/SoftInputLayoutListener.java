/*
 * Layout listener that re-estimates the keyboard height after each global layout pass. It notifies
 * the callback only when the value differs from the last one seen. The height array is shared with
 * the code that registered the listener, which seeds its first value.
 */
package app.util6;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class SoftInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final Activity activity;
    public final int[] heightHolder;
    public final KeyboardUtils.OnSoftInputChangedListener listener;

    public SoftInputLayoutListener(Window window, Activity activity, int[] heightHolder, KeyboardUtils.OnSoftInputChangedListener listener) {
        this.window = window;
        this.activity = activity;
        this.heightHolder = heightHolder;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        int height = KeyboardUtils.computeKeyboardHeight(window, activity);
        if (heightHolder[0] != height) {
            listener.onSoftInputChanged(height);
            // Storing the new value keeps repeated layouts at the same height from calling the
            // listener again.
            heightHolder[0] = height;
        }
    }
}
