package app.ui.processes

/**
 * A no-op handler, so a back press does nothing here.
 */
object EmptyAction : () -> Unit{
    override fun invoke() {}
}
