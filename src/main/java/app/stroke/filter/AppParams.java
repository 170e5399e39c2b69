package app.stroke.filter;

import app.canvas.StrokeEditor;

import kotlin.Unit;

/**
 * The app-wide canvas parameters that MyApplication holds; CanvasController is the implementation.
 */
public interface AppParams {
    void setOnIdle(kotlin.jvm.functions.Function0<Unit> function0);

    void setTarget(StrokeEditor strokeEditor);
}
