package app.core3;

import android.ac.be.core.GestureViewManager;

/**
 * Kind 0: the PIN entered matches; the keypad's manager hears the completed PIN (type 2) and the
 * keypad is cleared for the next entry.
 */
public final class PasswordMatchTask implements Runnable {
    public final int kind;
    public final PinCodeView view;
    public final String password;

    public PasswordMatchTask(int kind, PinCodeView view, String password) {
        this.kind = kind;
        this.view = view;
        this.password = password;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        GestureViewManager manager = view.gestureManager;
        if (manager != null) {
            manager.onInputComplete(2, password, view.mode);
        }
        view.reset(true);
    }
}
