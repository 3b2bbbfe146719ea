package app.firstscan

/**
 * Forwards the options to e3.a0_2.a. The first-scan circle tap passes this object.
 */
object NavigateBackOptions : (e3.a0_2) -> Unit {
    override fun invoke(opts: e3.a0_2) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
