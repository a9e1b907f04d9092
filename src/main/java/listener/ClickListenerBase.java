package listener;

import android.ac.be.R;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

import app.core3.PinCodeView;

/**
 * The key listener of a PIN keypad: a click hands the key's value (its tv_value tag; none for the
 * delete key, which deletes) to the keypad, taps closer than 100 ms to the last one aside; a long
 * press is the subclass's.
 */
public abstract class ClickListenerBase implements View.OnClickListener, View.OnLongClickListener {
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < 100) {
            return;
        }
        lastClickTime = now;
        ViewParent parent = view.getParent();
        if (parent instanceof PinCodeView) {
            Object value = view.getTag(R.id.tv_value);
            PinCodeView keypad = (PinCodeView) parent;
            keypad.handler.sendMessage(keypad.handler.obtainMessage(0, value == null ? "" : value.toString()));
        }
    }
}
