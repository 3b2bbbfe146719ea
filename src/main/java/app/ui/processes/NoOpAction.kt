package app.ui.processes

/**
 * An empty action. Passing it to BackHandler consumes the back press and does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
