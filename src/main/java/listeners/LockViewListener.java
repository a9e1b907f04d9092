package listeners;

/**
 * The lock window as seen by its root view, which reports detach and back presses to it.
 */
public interface LockViewListener {
}
