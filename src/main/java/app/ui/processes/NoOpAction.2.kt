package app.ui.processes

/**
 * Handed to BackHandler so a back press does nothing.
 */
internal val NoOpAction = object : Function0<Unit> {
    override fun invoke() {}
}
