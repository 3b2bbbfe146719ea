/*
 * Click handler for the antihack tab. It reads the shared selected-route holder and, when another
 * tab is current, navigates the tab NavHostController to antihack_tab with NavigateToAntihackTab's
 * options.
 */
package app.firstscan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AntihackTabNavigator(
    val selectedTab: Ref.ObjectRef<String>,
    val navigator: NavHostController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Taps on the already selected antihack tab do nothing.
        if (selectedTab.element != "antihack_tab") {
            navigator.navigate("antihack_tab", NavigateToAntihackTab.instance)
        }
    }
}
