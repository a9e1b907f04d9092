package app.lock.ui;

import H6.v_2;

import com.talvelor.applock.widge.LockPinCodeView;

public final class PinEmojiCallback implements G6.p_2.a_2 {

    /**
     * Holds either the pin result or the pin code view, depending on which constructor built this
     * instance.
     */
    public final Object target;

    public PinEmojiCallback(Q5.b_2.a_2 listener, v_2 pinResult) {
        this.target = pinResult;
    }

    public PinEmojiCallback(LockPinCodeView lockPinCodeView) {
        this.target = lockPinCodeView;
    }

    @Override
    public final void invoke(Object obj) {
        Q5.b_2 receiver = (Q5.b_2) obj;
        v_2 pinResult = (v_2) this.target;
        receiver.c(pinResult);
        int x = pinResult.a;
    }
}
