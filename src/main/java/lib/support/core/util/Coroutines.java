package lib.support.core.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class Coroutines {

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
