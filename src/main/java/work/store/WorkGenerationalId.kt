/*
 * Identifies a work spec by its id together with an integer generation.
 */
package work.store

data class WorkGenerationalId(
    @JvmField val
    workSpecId: String,
    @JvmField val
    generation: Int
)
