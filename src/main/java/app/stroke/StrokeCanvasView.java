package app.stroke;

import android.graphics.Matrix;

import app.input.TouchListener;

import kotlin.jvm.functions.Function0;

/**
 * A view that takes pen input over a canvas: it reads the canvas matrix, draws with a pen config
 * and reports finished strokes to its listeners.
 */
public interface StrokeCanvasView {
    Function0<Matrix> getGetCanvasMatrix();

    void setGetCanvasMatrix(Function0<? extends Matrix> value);

    Function0<Boolean> getStrokeActiveProvider();

    void setPenConfig(PenStrokeConfig penStrokeConfig);

    TouchListener getStrokeHandler();

    void addStrokeListener(StrokeListener listener);
}
