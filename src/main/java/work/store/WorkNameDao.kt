/*
 * Declares storing name entries and listing the names for a work spec id.
 */
package work.store

interface WorkNameDao {
    fun insertName(workName: WorkNameEntry)

    fun getNamesByWorkSpecId(workSpecId: String): ArrayList<String>
}
