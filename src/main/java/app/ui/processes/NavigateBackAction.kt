package app.ui.processes

import e3.a0_2

object NavigateBackAction : Function1<a0_2, Unit> {
    override fun invoke(navigateTo: a0_2) {
        // Used after the ad is dismissed; hands the received value to a0_2.a.
        navigateTo.popUpTo(0)
    }
}
