/*
 * Click handler for the battery tab. It checks the shared selected-route holder and navigates the
 * tab NavHostController to battery_tab, with NavigateToTab's options, only when another tab is
 * selected.
 */
package app.firstscan

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BatteryTabNavigator(
    private val selectedRoute: Ref.ObjectRef<String>,
    private val navController: androidx.navigation.NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Does nothing while battery_tab is selected, as its sibling tabs do.
     */
    override fun invoke() {
        if (selectedRoute.element != "battery_tab") {
            navController.navigate("battery_tab", NavigateToTab.instance)
        }
    }
}
