/*
 * No-op callback; as BackHandler's onBack it makes back presses do nothing.
 */
package app.ui.processes

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
