/*
 * Runnable that re-enables the given PinCodeView by calling setEnabled(true) when it runs.
 */
package app.core3;

public final class EnableViewTask implements Runnable {
    public final PinCodeView view;

    public EnableViewTask(PinCodeView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        view.setEnabled(true);
    }
}
