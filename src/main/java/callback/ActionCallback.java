/*
 * Callback with one no-argument method, onComplete, called when an action finishes.
 */
package callback;

public interface ActionCallback {
  void onComplete();
}
