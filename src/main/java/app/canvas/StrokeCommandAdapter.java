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

    public final int index;
    public final EditorView editorView;

    public StrokeCommandAdapter(EditorView view, int index) {
        this.editorView = view;
        this.index = index;
    }

    public void onStrokeCmds(List<? extends StrokeCmd> newStrokeCmdList) {
        if (newStrokeCmdList == null) {
            Intrinsics.checkNotNullParameter(newStrokeCmdList, "newStrokeCmdList");
            throw null;
        } else {
            UUID uuid = UUID.randomUUID();
            // Each finished stroke gets a fresh random UUID string.
            String dbUuid = uuid.toString();
            // A null canvas matrix is reported as "matrix" and stops the method before any stroke
            // is built.
            Matrix m = (Matrix)this.editorView.getGetCanvasMatrix().invoke();
            if (m == null) {
                Intrinsics.checkNotNullParameter(m, "matrix");
                throw null;
            }

            // Nine values, the number Matrix.getValues fills.
            float[] mvalues = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
            Matrix invm = new Matrix();
            // For a singular canvas matrix, invert returns false and leaves invm as the identity
            // it was created as. The stored values are then identity.
            m.invert(invm);
            invm.getValues(mvalues);
            StrokeBounds strokeBounds = StrokeBounds.INSTANCE;
            String pageUuid = this.editorView.getPageUuid();
            int index = this.index;
            float[] pts = strokeBounds.toPointArray(newStrokeCmdList);
            String defaultGroupUuid = TextConstants.defaultGroupUuid;
            GroupableStroke groupableObject = new GroupableStroke(pageUuid, dbUuid, pts, index, defaultGroupUuid, 0, mvalues);
            // The shared path is reset first so the previous stroke's segments do not carry over
            // into this one.
            EditorView.getPath(this.editorView).reset();
            StrokePaths.buildPath(newStrokeCmdList, EditorView.getPath(this.editorView), true);
            EditorView view = this.editorView;
            EditorView.fireStrokeStop(view, groupableObject, EditorView.getPath(view));
        }
    }

    @Override
    public void onStrokeCompleted(List<? extends StrokeCmd> strokeCmds) {
        onStrokeCmds(strokeCmds);
    }
}
