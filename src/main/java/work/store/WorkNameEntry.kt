/*
 * Associates a non-null name with a work spec id that may be null.
 */
package work.store

class WorkNameEntry {
    @JvmField
    val name: String

    @JvmField
    val workSpecId: String?

    constructor(name: String, workSpecId: String?) {
        this.name = name
        this.workSpecId = workSpecId
    }
}
