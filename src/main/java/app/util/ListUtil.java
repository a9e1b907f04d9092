package app.util;

import java.util.Collections;
import java.util.List;

/**
 * One-element lists (Kotlin's listOf(x)): the callers name the same job listOf, of, wrap,
 * toSingleList and singletonList.
 */
public final class ListUtil {
    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> of(T item) {
        return listOf(item);
    }

    public static <T> List<T> wrap(T item) {
        return listOf(item);
    }

    public static <T> List<T> toSingleList(T item) {
        return listOf(item);
    }

    public static <T> List<T> singletonList(T item) {
        return listOf(item);
    }
}
