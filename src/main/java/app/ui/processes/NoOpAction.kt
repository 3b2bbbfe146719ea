package app.ui.processes

/**
 * An empty action. Passing it to BackHandler consumes the back press and does nothing.
 * Handed to BackHandler so a back press does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
