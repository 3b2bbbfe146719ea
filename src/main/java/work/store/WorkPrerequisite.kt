/*
 * Pairs a nullable work spec id with a non-null prerequisite id, both fixed at construction.
 */
package work.store

class WorkPrerequisite {
    @JvmField
    val workSpecId: String?

    @JvmField
    val prerequisiteId: String

    constructor(workSpecId: String?,  prerequisiteId: String) {
        this.workSpecId = workSpecId
        this.prerequisiteId = prerequisiteId
    }
}
