/*
 * A custom View that previews a freehand stroke while it is drawn and erases existing strokes in
 * eraser mode. Touch events go through touchEventHandler to a ToolTouchTracker built with a
 * StylusToolValidator, and that tracker feeds StrokeCommandHandler. The handler fills strokeCmds,
 * rebuilds tmpPath through StrokePaths and, on stop, passes the commands to every StrokeListener.
 * onDraw paints tmpPath with the current Paint, scaled by the canvas matrix. Listeners are also
 * cast to StrokeCommandAdapter to reach their editor views for erasing and refreshing.
 */
package app.stroke;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.canvas.StrokeCommandAdapter;

import app.geometry2.PaintFactory;

import app.input.ToolTouchTracker;
import app.input.TouchDispatcher;
import app.input.TouchHandler;
import app.input.TouchListener;

import app.stroke.cmd.StrokeCmd;

import app.touch.tooltype.StylusToolValidator;

import com.galvivel.lib.mivinix.EditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * フリーハンド描画のビュー
 *
 * @see EditMode
 */
public abstract class StrokeView extends View implements StrokeCanvasView {

    public StrokeView(Context ctx) {
        super(ctx);
        if(ctx == null) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            throw null;
        }
        Resources r = getContext().getResources();
        Intrinsics.checkExpressionValueIsNotNull(r, "context.resources");
        // The base width grows linearly with screen density, so doubling densityDpi doubles the
        // stroke width; the default colour is gray.
        float width = PaintFactory.STROKE_WIDTH_PER_DPI * r.getDisplayMetrics().densityDpi;
        this.strokeWidth = width;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        paint.setColor(Color.GRAY);

        this.paint = paint;
        this.editMode = EditMode.STROKE;
    }

    /**
     * Does the same set-up as the one-argument constructor, and also rejects a null attribute set.
     */
    public StrokeView(Context ctx, AttributeSet attributeSet)
    {
        super(ctx, attributeSet);
        if(ctx == null) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            throw null;
        }
        if(attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
            throw null;
        }
        Resources r = getContext().getResources();
        Intrinsics.checkExpressionValueIsNotNull(r, "context.resources");
        float width = PaintFactory.STROKE_WIDTH_PER_DPI * r.getDisplayMetrics().densityDpi;
        this.strokeWidth = width;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(width);
        paint.setColor(Color.GRAY);

        this.paint = paint;
        this.editMode = EditMode.STROKE;
    }


    /**
     * Every registered listener must be a StrokeCommandAdapter, or the cast throws
     * ClassCastException. For each listener, strokes near (x, y) in its editor view are reported,
     * and a full canvas refresh is requested only when some were found.
     */
    public static final void eraseStrokesAt(StrokeView view, float x, float y) {
        for(StrokeListener strokeListener : view.strokeListeners) {
            List foundStrokeList = EditorView.findStrokesNear(((StrokeCommandAdapter)strokeListener).editorView, x, y);
            if(!foundStrokeList.isEmpty()) {
                EditorView.notifyStrokesListeners(((StrokeCommandAdapter)strokeListener).editorView, foundStrokeList);
                ((StrokeCommandAdapter)strokeListener).editorView.getRequestRefreshCanvasAll().invoke();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        if(this.editMode == EditMode.STROKE) {
            // getValues fills all nine entries of the shared buffer, and only MSCALE_X is read.
            this.getGetCanvasMatrix().invoke().getValues(mvBuff);
            Paint p = this.paint;
            p.setStrokeWidth(this.strokeWidth * mvBuff[Matrix.MSCALE_X]);
            canvas.drawPath(tmpPath, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        // performClick runs only when the handler consumed the event, and its true result is
        // returned; otherwise false lets the event pass on.
        if(this.touchEventHandler.onTouch(event)) {
            return this.performClick();
        }
        return false;
    }

    /**
     * Static, so all StrokeView instances share this nine-entry scratch buffer for matrix values
     * during onDraw.
     */
    public static final float[] mvBuff = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};


    /**
     * The default gives an identity matrix, so the stroke width is drawn unscaled until
     * setGetCanvasMatrix supplies the canvas transform.
     */
    public Function0<? extends Matrix> canvasMatrixProvider = MatrixProvider.INSTANCE;

    public Function0<Matrix> getGetCanvasMatrix() {
        return (Function0<Matrix>) this.canvasMatrixProvider;
    }

    public void setGetCanvasMatrix(Function0<? extends Matrix> value) {
        if(value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.canvasMatrixProvider = value;
    }

    public EditMode editMode;

    public final EditMode getEditMode() {
        return this.editMode;
    }

    /**
     * Entering ERASER mode discards any half-drawn stroke, so no stale preview or commands remain;
     * switching back to STROKE clears nothing.
     */
    public final void setEditMode(EditMode value) {
        if(value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        this.editMode = value;
        if(this.editMode == EditMode.ERASER) {
            this.tmpPath.reset();
            this.strokeCmds.clear();
        }
    }

    public final List<StrokeCmd> strokeCmds = new ArrayList<StrokeCmd>();
    public final Path tmpPath = new Path();
    public float strokeWidth;
    public Paint paint;

    public final List<StrokeListener> strokeListeners = new ArrayList<StrokeListener>();
    /**
     * Declared before touchEventHandler because field initializers run in order, and that field
     * wraps getStrokeHandler(), which must already return this tracker.
     */
    public final TouchListener strokeHandler = new ToolTouchTracker(new StylusToolValidator(), new StrokeCommandHandler(this));
    public final Function0<Boolean> strokeActiveCheck = new StrokeActiveCheck(this);

    public Function0<Boolean> getStrokeActiveProvider() {
        return strokeActiveCheck;
    }

    /**
     * Only a PenConfig is accepted, because other PenStrokeConfig types fail the cast; the view
     * then shares that config's Paint object rather than copying it.
     */
    public void setPenConfig(PenStrokeConfig penStrokeConfig) {
        if(penStrokeConfig == null) {
            Intrinsics.checkNotNullParameter(penStrokeConfig, "penStrokeConfig");
            throw null;
        }
        PenConfig pen = (PenConfig)penStrokeConfig;
        this.strokeWidth = pen.width;
        this.paint = pen.paint;
    }

    public TouchListener getStrokeHandler() {
        return strokeHandler;
    }

    public TouchHandler touchEventHandler = new TouchDispatcher(getStrokeHandler());

    public final void setTouchEventHandler(TouchHandler value) {
        if(value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.touchEventHandler = value;
    }

    public final TouchHandler getTouchEventHandler() {
        return this.touchEventHandler;
    }

    /**
     * There is no duplicate check, so a listener added twice is called twice per stroke.
     */
    public void addStrokeListener(StrokeListener listener) {
        if(listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.strokeListeners.add(listener);
    }


    /**
     * These static accessors give StrokeCommandHandler direct access to the live command list and
     * preview path.
     */
    public static final List getStrokeCmds(StrokeView view) {
        return view.strokeCmds;
    }

    public static final Path getTmpPath(StrokeView view) {
        return view.tmpPath;
    }


    /**
     * buildPath only appends, so the path is reset first; simplify selects simplification.
     */
    public static final void rebuildPath(StrokeView view, boolean simplify) {
        view.tmpPath.reset();
        StrokePaths.buildPath(view.strokeCmds, view.tmpPath, simplify);
    }

    // 省略された引数を補ってからパスを作り直す
    public static void rebuildPathWithDefaults(StrokeView view, boolean simplify, int defaults, Object marker) {
        if(marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rebuildNewStrokePath");
        }
        // Bit 1 of defaults forces the unsimplified path: defaults=1 ignores simplify. A non-null
        // marker is always rejected.
        boolean smooth = (defaults & 1) != 0 ? false : simplify;
        view.tmpPath.reset();
        StrokePaths.buildPath(view.strokeCmds, view.tmpPath, smooth);
    }

    /**
     * Calls the listeners in registration order, passing each one the same list instance.
     */
    public static final void notifyListeners(StrokeView view, List list) {
        for (StrokeListener listener : view.strokeListeners) {
            listener.onStrokeCompleted(list);
        }
    }

    /**
     * Like eraseStrokesAt, this requires each listener to be a StrokeCommandAdapter; it asks every
     * editor view to refresh when a new stroke starts.
     */
    public static final void refreshEditors(StrokeView strokeView) {
        for (StrokeListener strokeListener : strokeView.strokeListeners) {
            EditorView.fireRefreshRequests(((StrokeCommandAdapter)strokeListener).editorView);
        }
    }

    /**
     * Always reports the click as handled, so onTouchEvent returns true for consumed events.
     */
    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
