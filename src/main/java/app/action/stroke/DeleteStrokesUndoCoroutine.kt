package app.action.stroke

internal fun undoDeleteStrokes(request: StrokesBatch) {
    // Re-adds each deleted stroke singly, in batch order; an empty batch adds nothing.
    for (strokeObject in request.strokeObjects) {
        ActionCommands.addStroke(
            AddStrokeAction(
                request.pageUuid,
                request.cmdDatabase,
                request.appParams,
                request.db,
                strokeObject
            )
        )
    }
}
