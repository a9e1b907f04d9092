package app.lockwindow;

/**
 * The lock window as seen by its input views, which report unlock results to it.
 */
public interface UnlockCallback {
}
