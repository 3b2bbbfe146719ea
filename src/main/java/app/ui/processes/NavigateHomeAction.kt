package app.ui.processes

import androidx.navigation.NavOptionsBuilder

object NavigateHomeAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(receiver: NavOptionsBuilder) {
        // Used when no interstitial is ready; the same popUpTo(0) as NavigateBackAction.
        receiver.popUpTo(0)
    }
}
