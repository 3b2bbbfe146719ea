/*
 * Declares inserting progress and deleting it by work spec id or all at once.
 */
package work.store

interface WorkProgressDao {
    fun insertProgress(progress: WorkProgress?)

    fun deleteByWorkSpecId(workSpecId: String?)

    fun deleteAll()
}
