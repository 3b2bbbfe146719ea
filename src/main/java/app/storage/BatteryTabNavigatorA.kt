/*
 * Navigates to battery_tab using NavigateOptionsTwo; with a null navController nothing happens.
 */
package app.storage

import androidx.navigation.NavHostController

class BatteryTabNavigatorA(
    val navController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("battery_tab", NavigateOptionsTwo)
    }
}
