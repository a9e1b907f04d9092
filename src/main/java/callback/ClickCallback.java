package callback;

/**
 * A click handed on to its owner (e.g. a tap outside a popup list, which closes it).
 */
public interface ClickCallback {
    void onClicked();
}
