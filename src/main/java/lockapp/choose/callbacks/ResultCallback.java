/*
 * Callback contract with two hooks: one receives finished text, the other an on/off state.
 */
package lockapp.choose.callbacks;

public interface ResultCallback {
    void onTextReady(String text);

    void onToggled(boolean isActive);
}
