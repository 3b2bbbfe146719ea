package app.firstscan

/**
 * Forwards the options to e3.a0_2.a, with the same body as the other option objects.
 */
object NavigatePopOptions : (e3.a0_2) -> Unit {
    override fun invoke(opts: e3.a0_2) {
        // Options applied to the navigate call
        opts.popUpTo(0)
    }
}
