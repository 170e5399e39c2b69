/*
 * Shared no-argument function whose every call returns null, for places that expect a supplier but
 * have no value.
 */
package app.canvas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 常に null を返す関数。
 */
public final class NullValueProvider extends Lambda implements Function0 {
    public static final NullValueProvider INSTANCE = new NullValueProvider();

    public NullValueProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return null;
    }
}
