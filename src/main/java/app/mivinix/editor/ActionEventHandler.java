/*
 * Turns edit actions into work on the shared EditorPresenter. Undo and redo move the presenter's
 * ActionHistory pointer and run the entry they land on. Delete, group and ungroup collect strokes
 * from the background editor view or the activity's selection and pass them to the presenter's
 * execute methods.
 */
package app.mivinix.editor;

import app.action.stroke.ActionHistory;
import app.action.stroke.SyncTask;
import app.canvas.StrokeSelectionListener;
import app.drawing.group.PersistentGroup;
import app.input.event.EditAction;

import kotlin.jvm.internal.Intrinsics;

public final class ActionEventHandler implements StrokeSelectionListener {
    public final EditorPresenter presenter;

    @Override
    public void onEvent(EditAction action) {
        // A null action makes checkNotNullParameter throw, so the throw null after it is never
        // reached.
        if (action == null) {
            Intrinsics.checkNotNullParameter(action, "event");
            throw null;
        }
        switch (action) {
            case UNDO: {
                ActionHistory actionHistory = presenter.actionHistory;
                if (actionHistory.canUndo()) {
                    // Undo takes the entry at currentPointer and redo takes the one after it, so
                    // the pointer marks the last applied entry. From pointer 2, undo moves the
                    // pointer to 1 and cancels entry 2.
                    int currentPointer = actionHistory.currentPointer;
                    SyncTask undoable = actionHistory.actionList.get(currentPointer);
                    Intrinsics.checkExpressionValueIsNotNull(undoable, "actionList[currentPointer]");
                    actionHistory.currentPointer = currentPointer - 1;
                    undoable.cancel();
                    actionHistory.notifyChanged();
                }
                break;
            }
            case REDO: {
                ActionHistory actionHistory = presenter.actionHistory;
                if (actionHistory.canRedo()) {
                    // Redo moves the pointer forward first and then starts that entry. From
                    // pointer 1 it starts entry 2 and leaves the pointer at 2, and listeners are
                    // notified after that.
                    int nextPointer = actionHistory.currentPointer + 1;
                    SyncTask undoable = actionHistory.actionList.get(nextPointer);
                    Intrinsics.checkExpressionValueIsNotNull(undoable, "actionList[currentPointer+1]");
                    actionHistory.currentPointer = nextPointer;
                    undoable.start();
                    actionHistory.notifyChanged();
                }
                break;
            }
            case DELETE: {
                PersistentGroup selection = presenter.mainActivity.getBackgroundEditorView2()
                        .getFindSelectedPersistentGroup().invoke();
                // A selected persistent group takes priority over the loose stroke selection. An
                // empty list is ignored by executeTransferAction.
                if (selection != null) {
                    presenter.executeTransferAction(selection.strokes);
                    return;
                }
                presenter.executeTransferAction(presenter.mainActivity.getSelectedStrokes());
                return;
            }
            case GROUP: {
                // executeGroupAction acts only when more than one stroke is selected.
                presenter.executeGroupAction(presenter.mainActivity.getSelectedStrokes());
                return;
            }
            case UNGROUP: {
                PersistentGroup selectedGroup = presenter.mainActivity.getBackgroundEditorView2()
                        .getFindSelectedPersistentGroup().invoke();
                // When no group is selected, ungroup does nothing.
                if (selectedGroup != null) presenter.executeUngroupAction(selectedGroup.strokes);
                return;
            }
            default:
                return;
        }
        // Only undo and redo clear the temporary group selection
        presenter.mainActivity.getBackgroundEditorView2().getClearTmpGroupSelection().invoke();
    }

    public ActionEventHandler(EditorPresenter presenter) {
        this.presenter = presenter;
    }
}
