package app.action.stroke

/**
 * Undo calls this same codec with startPoint and stopPoint swapped.
 */
internal fun execMoveStrokes(action: MoveStrokesAction) {
    MoveStrokesCodec.execute(action)
}
