package app.crash;

import app.lock.pin.PinPageCallback;
import app.video2.JsBridge;

/**
 * Posted by the JsBridge on the main thread when a page's media lookup reaches a step: sets that
 * step (1, 2 or 3) on the browser tab's player callbacks.
 */
public final class FinishRunnable implements Runnable {
    public final JsBridge bridge;
    public final int step;

    public FinishRunnable(JsBridge bridge, int step) {
        this.bridge = bridge;
        this.step = step;
    }

    @Override
    public void run() {
        PinPageCallback callbacks = bridge.playerCallbacks;
        // Nothing happens once the tab has dropped its callbacks.
        if (callbacks == null) {
            return;
        }
        switch (step) {
            case 1:
                callbacks.setStepOne();
                break;
            case 2:
                callbacks.setStepTwo();
                break;
            default:
                callbacks.setStepThree();
                break;
        }
    }
}
