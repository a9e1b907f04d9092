/*
 * Callback contract that reports a chosen position as a single int.
 */
package lockapp.choose.callbacks;

public interface IndexCallback {
    void onPositionSelected(int position);
}
