/*
 * Options lambda used by BatteryTabNavigatorB; its sole setting is popUpTo(0).
 */
package app.storage

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsFive : (NavOptionsBuilder) -> Unit {
            override fun invoke(builder: NavOptionsBuilder) {
                builder.popUpTo(0)
            }
        }
