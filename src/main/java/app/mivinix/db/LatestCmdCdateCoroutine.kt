package app.mivinix.db

internal suspend fun latestCmdCdateCoroutine(task: LatestCmdDateTask) : Long {
    val command = task.database.commandDao.getLatestCommand(task.pageUuid)
    // Returns 0 when no command is found for task.pageUuid.
    return if(command != null) {
        command.createdDate
    } else {
        0L
    }
}
