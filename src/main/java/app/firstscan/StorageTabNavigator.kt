/*
 * Click handler that navigates to storage_tab with StorageTabNavOptions, skipping the call when
 * selectedRoute already holds storage_tab, so reselecting the tab is ignored.
 */
package app.firstscan

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class StorageTabNavigator(
    private val selectedRoute: Ref.ObjectRef<String>,
    private val navController: androidx.navigation.NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (selectedRoute.element != "storage_tab") {
            navController.navigate("storage_tab", StorageTabNavOptions)
        }
    }
}
