package app.callback;

/** One action with its argument, run by the holder that was handed this callback. */
public interface ActionCallback {
    void onAction(Object arg);
}
