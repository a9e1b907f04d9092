package search;

/** The app search over the home lists. */
public final class SearchController {
    /** Told when a row of the searched list is tapped, before the row acts. */
    public interface Listener {
        void onItemTap();
    }
}
