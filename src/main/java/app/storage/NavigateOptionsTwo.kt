/*
 * Options lambda used by BatteryTabNavigatorA; its sole setting is popUpTo(0).
 */
package app.storage

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsTwo : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
