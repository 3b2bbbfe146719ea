/*
 * Click handler that navigates to boost_tab with BoostTabNavOptions only when selectedRoute holds
 * a different route, so tapping the current tab does nothing.
 */
package app.firstscan

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BoostTabNavigator(
    private val selectedRoute: Ref.ObjectRef<String>,
    private val navController: androidx.navigation.NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    
    override fun invoke() {
        if (selectedRoute.element != "boost_tab") {
            navController.navigate("boost_tab", BoostTabNavOptions)
        }
    }
}
