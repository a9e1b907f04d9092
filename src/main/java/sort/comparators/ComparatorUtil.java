package sort.comparators;

import java.util.Comparator;

import app.tasks3.SortKeyComparator;
import app.tasks3.SortKeyExtractor;

/**
 * Returns a comparator that extracts each key with SortKeyExtractor and orders the keys with
 * SortKeyComparator.
 */
public final class ComparatorUtil {
    public static Comparator comparatorByKeys() {
        return Comparator.comparing(SortKeyExtractor.INSTANCE, SortKeyComparator.INSTANCE);
    }
}
