/*
 * Navigation builder lambda that launches the destination single-top, avoiding duplicate top
 * entries.
 */
package app.policy

import androidx.navigation.NavOptionsBuilder

object DefaultNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
