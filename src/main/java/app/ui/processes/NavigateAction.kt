/*
 * Navigation options that pop the back stack up to destination id 0 when passed to navigate.
 */
package app.ui.processes

import androidx.navigation.NavOptionsBuilder

internal val NavigateAction = object : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigationScope: NavOptionsBuilder) {
        navigationScope.popUpTo(0)
    }
}
