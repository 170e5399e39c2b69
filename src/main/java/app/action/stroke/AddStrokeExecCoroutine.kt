package app.action.stroke

/**
 * Applies the add; undoAddStroke reverses it by deleting that stroke.
 */
internal fun execAddStroke(action: AddStrokeAction) {
    ActionCommands.addStroke(action)
}
