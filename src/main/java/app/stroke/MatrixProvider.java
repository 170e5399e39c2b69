/*
 * Supplies a new identity Matrix on every invoke; it is the default canvas-matrix provider of
 * StrokeView, so onDraw scales the stroke width by 1.
 */
package app.stroke;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * デフォルトのMatrix取得関数
 */
public final class MatrixProvider extends Lambda implements Function0 {

    public static final MatrixProvider INSTANCE = new MatrixProvider();

    public MatrixProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Matrix();
    }
}
