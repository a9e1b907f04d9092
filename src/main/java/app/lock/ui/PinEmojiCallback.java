package app.lock.ui;

import com.talvelor.applock.widge.LockPinCodeView;

public final class PinEmojiCallback {

    /**
     * The pin code view whose keys take the loaded emoji backgrounds.
     */
    public final Object target;

    public PinEmojiCallback(LockPinCodeView lockPinCodeView) {
        this.target = lockPinCodeView;
    }
}
