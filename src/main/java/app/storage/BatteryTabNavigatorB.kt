/*
 * Navigates to battery_tab using NavigateOptionsFive; with a null navController nothing happens.
 */
package app.storage

import androidx.navigation.NavHostController

class BatteryTabNavigatorB(
    val navController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("battery_tab", NavigateOptionsFive)
    }
}
