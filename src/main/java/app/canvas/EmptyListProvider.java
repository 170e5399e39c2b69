/*
 * Shared no-argument function that returns Kotlin's shared EmptyList instance on every call, so
 * callers get an empty list without a new allocation.
 */
package app.canvas;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 空リストを返す関数。
 */
public final class EmptyListProvider extends Lambda implements Function0 {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    public EmptyListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EmptyList.INSTANCE;
    }
}
