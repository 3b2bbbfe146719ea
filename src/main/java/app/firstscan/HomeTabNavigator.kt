/*
 * Click handler that navigates to home_tab using NavigatePopOptions and does nothing when
 * selectedRoute already equals home_tab, so tapping the current tab does not navigate again.
 */
package app.firstscan

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class HomeTabNavigator(
    private val selectedRoute: Ref.ObjectRef<String>,
    private val navController: androidx.navigation.NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (selectedRoute.element != "home_tab") {
            navController.navigate("home_tab", NavigatePopOptions)
        }
    }
}
