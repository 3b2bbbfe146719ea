/*
 * Navigation builder lambda used by the splash screen; launches destinations single-top, avoiding
 * duplicate entries.
 */
package app.policy

import androidx.navigation.NavOptionsBuilder

object SplashNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
