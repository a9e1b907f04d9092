package tasks;

import pattern.PatternViewBase;

/**
 * Clears a pattern view's drawing once it runs. kind tells which step asked for it; 2 is the
 * first entry of a new pattern, cleared so the user can draw it again to confirm.
 */
public final class PatternRunnable implements Runnable {
    public final PatternViewBase view;
    public final int kind;

    public PatternRunnable(PatternViewBase view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.clearPattern();
    }
}
