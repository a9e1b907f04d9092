package app.lockwindow;

/**
 * The lock window's input container, which the tip listeners write their next tip into.
 */
public interface LockContainer {
}
