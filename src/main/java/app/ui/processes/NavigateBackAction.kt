package app.ui.processes

import androidx.navigation.NavOptionsBuilder

object NavigateBackAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateTo: NavOptionsBuilder) {
        // Used after the ad is dismissed; hands the received value to NavOptionsBuilder.popUpTo(0).
        navigateTo.popUpTo(0)
    }
}
