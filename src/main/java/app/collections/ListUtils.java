package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** Small list builders used across the app. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return arrayListOf(items);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return arrayListOf(items);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return arrayListOf(items);
    }

    /** The given lists, in their order, as one list of lists. */
    @SafeVarargs
    public static <T> List<T> merge(T... lists) {
        return arrayListOf(lists);
    }

    /** The elements that stand in exactly one of the lists, in the order in which they come. */
    public static <T> List<T> symmetricDifference(List<? extends T>[] lists) {
        Map<T, Integer> counts = new LinkedHashMap<>();
        for (List<? extends T> list : lists) {
            if (list == null) {
                continue;
            }
            for (T item : new LinkedHashSet<T>(list)) {
                Integer count = counts.get(item);
                counts.put(item, count == null ? 1 : count + 1);
            }
        }
        List<T> result = new ArrayList<>();
        for (Map.Entry<T, Integer> entry : counts.entrySet()) {
            if (entry.getValue() == 1) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /** Thrown when an indexed loop passes Integer.MAX_VALUE. */
    public static void onIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
