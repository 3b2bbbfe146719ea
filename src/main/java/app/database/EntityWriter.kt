package app.database

import app.database.r_2
import app.database.v_2

/**
 * Writes an entity through a statement acquired from the given [r_2].
 */
abstract class EntityWriter<T>(database: r_2, conflictMode: Int) : v_2(database) {

    abstract fun bind(statement: l3.f_2, entity: T?)

    /**
     * Write the given entity
     *
     * @param entity to write
     */
    fun write(entity: T?) {
        // The statement from a() is always passed back to d(), even when bind or L throws.
        val statement = a()
        try {
            bind(statement, entity)
            statement.L()
        } finally {
            d(statement)
        }
    }

}
