/*
 * Adapts TabScreen to a two-argument composable function so that MainScreen can run it as the
 * Scaffold body. Both controllers, the start route and the flags are fixed at construction.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TabScreenLambda(
    private val navController: androidx.navigation.NavHostController,
    private val navigator: androidx.navigation.NavController,
    private val route: String,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of flags is forced on, so 4 becomes 5 and 5 stays 5. The incoming changed
        // value is ignored.
        TabScreen(navController, navigator, route, composer, flags or 1)
    }
}
