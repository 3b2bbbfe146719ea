package app.firstscan

/**
 * Forwards the options to e3.a0_2.a. ExitProcessAction passes this object.
 */
object NavigateUpOptions : (e3.a0_2) -> Unit {
    override fun invoke(opts: e3.a0_2) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
