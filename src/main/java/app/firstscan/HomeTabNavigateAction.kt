/*
 * Options block that turns on launchSingleTop and nothing else, for the return to the home route.
 */
package app.firstscan

import androidx.navigation.NavOptionsBuilder

object HomeTabNavigateAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigationScope: NavOptionsBuilder) {
        navigationScope.launchSingleTop = true
    }
}
