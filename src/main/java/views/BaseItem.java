package views;

/**
 * A gesture host that wants to know when a shown tip has timed out and hidden itself.
 */
public interface BaseItem {
    void onTimeout();
}
