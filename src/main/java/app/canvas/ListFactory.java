/*
 * Stateless zero-argument Kotlin function; each invoke allocates a separate ArrayList, so callers
 * never share one list.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a new empty list.
 */

public final class ListFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public final List<? extends Object> invoke() {
        return new ArrayList<>();
    }
}
