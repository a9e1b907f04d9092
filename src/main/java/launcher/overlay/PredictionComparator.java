/*
 * Sorts package names by descending CustomAppPredictor score, so sorting puts the highest-scored
 * packages first. Equal scores compare as 0 and keep the sort's own tie order.
 */
package launcher.overlay;

import com.google.android.apps.locklauncher.CustomAppPredictor;

import java.util.Comparator;
import java.util.HashSet;

public final class PredictionComparator implements Comparator {
    public final CustomAppPredictor predictor;

    public PredictionComparator(CustomAppPredictor predictor) {
        this.predictor = predictor;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments must be Strings; anything else fails the cast with a ClassCastException.
        String firstPackage = (String) first;
        String secondPackage = (String) second;
        HashSet<String> hashSet = CustomAppPredictor.PACKAGES;
        CustomAppPredictor appPredictor = this.predictor;
        // Higher scores sort first
        return Integer.compare(appPredictor.getScore(secondPackage), appPredictor.getScore(firstPackage));
    }
}
