package app.core;

/** Completion flag of a pending step; app.dispatch3.ActionRunnable's id 2 sets done. */
public final class PendingState {
    public boolean done;
}
