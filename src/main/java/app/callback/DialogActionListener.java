package app.callback;

import android.view.View;

/** A dialog's answer: the view that was tapped, a value it carries and whether it confirmed. */
public interface DialogActionListener {
    void onAction(View view, int value, boolean confirmed);
}
