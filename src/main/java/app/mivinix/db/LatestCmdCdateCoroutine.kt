package app.mivinix.db

internal suspend fun latestCmdCdateCoroutine(task: LatestCmdDateTask) : Long {
    val command = task.database.commandDao.getLatestCommand(task.cmdDate)
    // Returns 0 when no command is found for task.cmdDate.
    return if(command != null) {
        command.createdDate
    } else {
        0L
    }
}
