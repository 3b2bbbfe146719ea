/*
 * Navigation-options lambda that applies popUpTo(0) to whichever builder it receives.
 */
package app.ui.processes

import androidx.navigation.NavOptionsBuilder

object NavigateBackAction2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(receiver: NavOptionsBuilder) {
        receiver.popUpTo(0)
    }
}
