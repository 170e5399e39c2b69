/*
 * Shared no-argument function that builds a new android.graphics.Matrix on each call, so callers
 * never share one instance.
 */
package app.canvas;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 新しい Matrix を返す関数。
 */
public final class MatrixFactory2 extends Lambda implements Function0 {
    public static final MatrixFactory2 INSTANCE = new MatrixFactory2();

    public MatrixFactory2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Matrix();
    }
}
