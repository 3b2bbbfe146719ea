package app.firstscan

/**
 * Forwards the options to NavOptionsBuilder.popUpTo(0). The first-scan circle tap passes this object.
 */
object NavigateBackOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(opts: androidx.navigation.NavOptionsBuilder) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
