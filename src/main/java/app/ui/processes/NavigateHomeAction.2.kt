package app.ui.processes

import androidx.navigation.NavOptionsBuilder

object NavigateHomeAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(receiver: NavOptionsBuilder) {
        receiver.popUpTo(0)
    }
}
