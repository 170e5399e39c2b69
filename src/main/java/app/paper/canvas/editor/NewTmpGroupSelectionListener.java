/*
 * Reacts to a drag group being chosen. A persistent group is selected by its uuid and the canvas
 * is redrawn. Any other group's strokes go to applyStrokes as a temporary selection.
 */
package app.paper.canvas.editor;

import app.stroke.drag.DragGroup;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewTmpGroupSelectionListener extends Lambda implements kotlin.jvm.functions.Function1
{
    public final BackgroundEditorView editorView;
    
    @Override
    public Object invoke(final Object dragGroup) {
        final DragGroup it = (DragGroup) dragGroup;
        if (it.isPersistentGroup) {
            final String group = it.groupUuid;
            // A persistent group without a uuid is ignored, so nothing is selected or redrawn.
            if (group != null) {
                this.editorView.setSelectedPersistentGroupUuid(group);
                BackgroundEditorView.redrawCanvasOf(this.editorView);
            }
        }
        else {
            BackgroundEditorView.applyStrokes(this.editorView, it.strokeObjectList);
        }
        return Unit.INSTANCE;
    }
    
    public NewTmpGroupSelectionListener(final BackgroundEditorView editorView) {
        super(1);
        this.editorView = editorView;
    }
}
