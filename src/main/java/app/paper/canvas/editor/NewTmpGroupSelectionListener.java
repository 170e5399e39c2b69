package app.paper.canvas.editor;

import app.canvas.PersistentGroupSelectionHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for PersistentGroupSelectionHandler: selects the dropped group again after a move.
 */
public final class NewTmpGroupSelectionListener extends Lambda implements Function1 {
    public final PersistentGroupSelectionHandler body;

    public NewTmpGroupSelectionListener(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new PersistentGroupSelectionHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
