/*
 * Holds one static list of path strings shared by the whole process.
 */
package app.media2;

import java.util.ArrayList;

public final class SelectedPaths {
    public static final ArrayList<String> selectedPaths = new ArrayList<>();
}
