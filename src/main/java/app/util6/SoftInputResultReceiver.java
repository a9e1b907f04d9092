/*
 * Receives the input method's answer to a show request. When the answer says the keyboard is
 * hidden or stayed hidden, it toggles the soft input once more through the application's input
 * method manager.
 */
package app.util6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import app.core.App;

public final class SoftInputResultReceiver extends ResultReceiver {

    public SoftInputResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case InputMethodManager.RESULT_HIDDEN: // 隐藏输入法
            case InputMethodManager.RESULT_UNCHANGED_HIDDEN: // 输入法已经隐藏了，不再隐藏
                InputMethodManager imm = (InputMethodManager)
                        App.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Toggling with no flags flips the keyboard's visibility, which acts as a
                    // second attempt to show it after the first request left it hidden.
                    imm.toggleSoftInput(0, 0);
                }
                break;
            default:
                break;
        }
    }
}
