/*
 * A function object that does nothing when invoked and returns Unit.
 */
package app.ui.processes

internal object EmptyAction : (() -> Unit) {
    override fun invoke() = Unit
}
