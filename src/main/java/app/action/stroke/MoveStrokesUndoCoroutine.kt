package app.action.stroke

/**
 * Page, databases and stroke list are passed unchanged, so the same strokes move back.
 */
internal fun undoMoveStrokes(action: MoveStrokesAction) {
    // Undo runs the same move with the start and stop points swapped.
    MoveStrokesCodec.execute(
        MoveStrokesAction(
            action.pageUuid,
            action.cmdDatabase,
            action.appParams,
            action.db,
            action.strokeObjectList,
            action.stopPoint,
            action.startPoint,
        )
    )
}
