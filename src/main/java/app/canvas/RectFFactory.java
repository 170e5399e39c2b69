/*
 * Shared no-argument function that returns a new empty RectF on each call.
 */
package app.canvas;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新しい RectF を返す関数。
 */
public final class RectFFactory extends Lambda implements Function0 {
    public static final RectFFactory INSTANCE = new RectFFactory();

    public RectFFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RectF();
    }
}
