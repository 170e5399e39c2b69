/*
 * Per-command callback for a page command task: for each edit record it first flushes the shared
 * command list to the task's action listener once the list has grown past the chunk size, then
 * dispatches the record by name to the matching create, delete, transform, add-group, delete-group
 * or scale operation. Each operation gets an ActionCollector bound to this handler with a distinct
 * kind index from 0 to 5. A record whose name matches none of the six types is ignored.
 */
package app.canvas;

import app.db.item.CommandEntity;
import app.stroke.edit.EditRecord;
import app.stroke.edit.StrokeEditType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

import unnamed.ActionCollector;

public final class StrokeCommandHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final PageCommandTask task;
    public final List commandList;

    public StrokeCommandHandler(PageCommandTask pageCommandTask, List commandList) {
        super(1);
        this.task = pageCommandTask;
        this.commandList = commandList;
    }

    @Override
    public Object invoke(Object o) {
        // The result of invoke is not used; Unit.INSTANCE is always returned.
        invoke((EditRecord) o);
        // Unit.INSTANCE is returned whatever the typed invoke did.
        return Unit.INSTANCE;
    }

    public final void invoke(EditRecord cmd) {
        if (cmd == null) {
            Intrinsics.checkNotNullParameter(cmd, "cmd");
            throw null;
        }
        int size = this.commandList.size();
        // hand the pending commands over once more than 100 have piled up
        if (size > PageCommandTask.CHUNK_SIZE) {
            PageCommandTask.getActionListener(this.task).handleCommands(this.commandList);
            // Cleared only after handleCommands returns, so the listener receives the full list,
            // and the current record is dispatched only after the flush.
            this.commandList.clear();
        }
        // The record is cast to CommandEntity to read its name, so every record passed in must be
        // one, or ClassCastException follows.
        String name = ((CommandEntity) cmd).name;
        // Names are compared with the enum constants' names, so a renamed constant no longer
        // matches a record holding the old name.
        if (Intrinsics.areEqual(name, StrokeEditType.ADD_STROKE.name())) {
            PageCommandTask.invokeCreateStroke(this.task, cmd, new ActionCollector(0, this));
        } else if (Intrinsics.areEqual(name, StrokeEditType.DELETE_STROKES.name())) {
            PageCommandTask.invokeDeleteStrokes(this.task, cmd, new ActionCollector(1, this));
        } else if (Intrinsics.areEqual(name, StrokeEditType.MOVE_STROKES.name())) {
            PageCommandTask.invokeTransformStrokes(this.task, cmd, new ActionCollector(2, this));
        } else if (Intrinsics.areEqual(name, StrokeEditType.ADD_GROUP.name())) {
            PageCommandTask.invokeAddGroup(this.task, cmd, new ActionCollector(3, this));
        } else if (Intrinsics.areEqual(name, StrokeEditType.DELETE_GROUP.name())) {
            PageCommandTask.invokeDeleteGroup(this.task, cmd, new ActionCollector(4, this));
        } else if (Intrinsics.areEqual(name, StrokeEditType.RESIZE_GROUP.name())) {
            PageCommandTask.invokeScaleStrokes(this.task, cmd, new ActionCollector(5, this));
        }
    }
}
