package app.canvas;

import d.e.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a new empty list.
 */

public final class ListFactory extends i implements d.e.a.a_2 {

    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public final List<? extends Object> b() {
        // A new list on each call, so callers may add to it without sharing state.
        return new ArrayList<>();
    }
}
