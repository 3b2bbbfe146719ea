package app.firstscan

/**
 * Forwards the options to NavOptionsBuilder.popUpTo(0). ExitProcessAction passes this object.
 */
object NavigateUpOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(opts: androidx.navigation.NavOptionsBuilder) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
