/*
 * Runnable that, for mode 0 only, resets a PinCodeView with true and then passes code 2, a pattern
 * string and the view's mode to its gesture manager when one is set; any other mode does nothing.
 */
package app.core3;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                PinCodeView lockView = (PinCodeView) first;
                String newPattern = (String) second;
                lockView.reset(true);
                if (lockView.gestureManager != null) {
                    lockView.gestureManager.dispatchMode(2, newPattern, lockView.mode);
                    return;
                }
                return;
        }
    }
}
