package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A list holding the items in iteration order.
     */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
