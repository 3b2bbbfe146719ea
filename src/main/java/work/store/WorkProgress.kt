/*
 * Pairs a work spec id with a d_2 progress value, both fixed at construction.
 */
package work.store

import androidx.work.d_2

class WorkProgress {
    @JvmField
    val workSpecId: String
    @JvmField
    val progress: d_2

    constructor(workSpecId: String, progress: d_2) {
        this.workSpecId = workSpecId
        this.progress = progress
    }
}
