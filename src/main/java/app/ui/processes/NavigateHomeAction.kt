package app.ui.processes

import e3.a0_2

object NavigateHomeAction : Function1<a0_2, Unit> {
    override fun invoke(navigateTo: a0_2) {
        // Used when no interstitial is ready; makes the same a0_2.a call as NavigateBackAction.
        navigateTo.popUpTo(0)
    }
}
