package app.action.stroke

/**
 * Deletes every stroke in the batch; undoDeleteStrokes re-adds them afterwards.
 */
internal fun execDeleteStrokes(request: StrokesBatch) {
    DeleteStrokesCommand.deleteStrokes(request)
}
