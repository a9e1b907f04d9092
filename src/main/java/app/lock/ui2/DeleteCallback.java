package app.lock.ui2;

/**
 * The confirm step that ClickDispatcher's kind 0 (the lock guide's OK button) hands on to once the
 * click is reported.
 */
public interface DeleteCallback {
    void onConfirm();
}
