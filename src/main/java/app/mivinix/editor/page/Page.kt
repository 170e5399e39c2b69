package app.mivinix.editor.page

/**
 * The finder's name for a stored page.
 */
typealias Page = app.db.item.PageEntity
