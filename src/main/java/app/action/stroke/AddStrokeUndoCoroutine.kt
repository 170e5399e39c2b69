package app.action.stroke

/**
 * Reverses an add by deleting only that stroke, as a one-element batch.
 */
internal fun undoAddStroke(action: AddStrokeAction) {
    DeleteStrokesCommand.deleteStrokes(
        StrokesBatch(
            action.pageUuid,
            action.cmdDatabase,
            action.appParams,
            action.db,
            arrayListOf(action.strokeObject)
        )
    )
}
