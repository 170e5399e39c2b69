package app.mivinix.db

import app.db.item.CommandDaoImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveCmdsInPagesTask(private val database: CommandRepositoryImpl, private val cmds: List<String>) {
    suspend fun invoke() {
        val pageRemove = GlobalScope.launch {
            for (c in cmds) {
                // Runs the DAO's shared delete statement inside its own transaction
                val dao = database.getCommandDao() as CommandDaoImpl
                val statement: a.a.c.a.f = dao.deleteStatement.a()
                dao.db.b()
                try {
                    if (c == null) {
                        statement.a(1)
                    } else {
                        statement.a(1, c)
                    }
                    (statement as a.a.c.a.a.g).a()
                    dao.db.i()
                } finally {
                    // Runs even when the statement throws, so the statement always goes back to
                    // deleteStatement.
                    dao.db.d()
                    dao.deleteStatement.a(statement)
                }
            }
        }

        // Suspends invoke until every entry in cmds has been processed.
        pageRemove.join()
    }
}
