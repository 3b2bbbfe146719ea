/*
 * Supplies navigation options that call popUpTo(0) with inclusive set to true.
 */
package app.ui.processes

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsReset : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigationScope: NavOptionsBuilder) {
        navigationScope.popUpTo(0) { inclusive = true }
    }
}
