package app.firstscan

/**
 * Forwards the options to NavOptionsBuilder.popUpTo(0), with the same body as the other option objects.
 */
object NavigatePopOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(opts: androidx.navigation.NavOptionsBuilder) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
