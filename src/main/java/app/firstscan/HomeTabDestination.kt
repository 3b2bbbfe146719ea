package app.firstscan

import androidx.compose.runtime.Composable
import app.storage.HomeTab

/**
 * Draws HomeTab with the stored navigators. The output is the same for every back-stack
 * entry.
 */
class HomeTabDestination(
    private val navController: e3.i_2,
    private val tabNavController: e3.w_2
) {

    @Composable
    operator fun invoke(backStackEntry: e3.g_2) {
       HomeTab(navController, tabNavController)
       }
}
