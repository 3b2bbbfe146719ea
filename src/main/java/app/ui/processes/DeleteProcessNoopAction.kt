/*
 * Supplies an empty back-press callback for DeleteProcess's BackHandler.
 */
package app.ui.processes

object DeleteProcessNoopAction : Function0<Unit> {
    override fun invoke() {
        // No-op
    }
}
