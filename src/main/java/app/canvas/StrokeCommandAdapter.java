/*
 * Stroke listener: each completed command list gets a random UUID, is flattened into a point
 * array, and is paired with the inverse of the editor's current canvas matrix, the page UUID, this
 * adapter's color and the default group UUID. The editor's shared path is then rebuilt from the
 * same commands before the stroke-stop event fires with both the stroke and the path.
 */
package app.canvas;

import android.graphics.Matrix;

import app.geometry.GroupableStroke;
import app.stroke.StrokeListener;
import app.stroke.StrokePaths;
import app.stroke.cmd.StrokeCmd;

import com.galvivel.lib.mivinix.EditorView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.UUID;

/**
 * Turns a finished list of stroke commands into a {@link GroupableStroke} and hands it to the {@link EditorView}.
 */

public final class StrokeCommandAdapter implements StrokeListener {

    public final int color;
    public final EditorView editorView;

    public StrokeCommandAdapter(EditorView view, int color) {
        this.editorView = view;
        this.color = color;
    }

    public void onStrokeCmds(List<? extends StrokeCmd> newStrokeCmdList) {
        if (newStrokeCmdList == null) {
            Intrinsics.checkNotNullParameter(newStrokeCmdList, "newStrokeCmdList");
            throw null;
        } else {
            // A new random UUID for each stroke, so two strokes never share an identifier.
            UUID uuid = UUID.randomUUID();
            String dbUuid = uuid.toString();
            Matrix canvasMatrix = this.editorView.getGetCanvasMatrix().invoke();
            if (canvasMatrix == null) {
                Intrinsics.checkNotNullParameter(canvasMatrix, "matrix");
                throw null;
            }

            // Nine slots, the 3x3 row-major layout that Matrix.getValues fills.
            float[] matrixValues = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
            Matrix inverseMatrix = new Matrix();
            // For a singular canvas matrix, invert returns false and leaves inverseMatrix as the identity
            // it was created as. The stored values are then identity.
            canvasMatrix.invert(inverseMatrix);
            // Stores the inverse, not the canvas matrix itself; e.g. a canvas matrix scaling by 2
            // is stored as a scale of 0.5.
            inverseMatrix.getValues(matrixValues);
            StrokeBounds strokeBounds = StrokeBounds.INSTANCE;
            String pageUuid = this.editorView.getPageUuid();
            int color = this.color;
            float[] pts = strokeBounds.toPointArray(newStrokeCmdList);
            GroupableStroke groupableObject = new GroupableStroke(pageUuid, dbUuid, pts, color, TextConstants.defaultGroupUuid, 0, matrixValues);
            // The path is shared editor state: resetting it first keeps the previous stroke's
            // segments out, and it must be refilled before fireStrokeStop reads it.
            EditorView.getPath(this.editorView).reset();
            StrokePaths.buildPath(newStrokeCmdList, EditorView.getPath(this.editorView), true);
            EditorView.fireStrokeStop(this.editorView, groupableObject, EditorView.getPath(this.editorView));
        }
    }

    @Override
    public void onStrokeCompleted(List<? extends StrokeCmd> strokeCmds) {
        // Completion delegates to onStrokeCmds, so a null list is rejected there.
        onStrokeCmds(strokeCmds);
    }
}
