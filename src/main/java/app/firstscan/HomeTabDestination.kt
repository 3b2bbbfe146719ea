/*
 * Holds the outer navigator and the tab navigator, and renders HomeTab with both when invoked as a
 * composable. The content() extension in TabContentBridges turns it into the three-argument form.
 */
package app.firstscan

import androidx.compose.runtime.Composable
import app.storage.HomeTab

/**
 * Draws HomeTab with the stored navigators. The output is the same for every back-stack
 * entry.
 */
class HomeTabDestination(
    private val navController: androidx.navigation.NavController,
    private val tabNavController: androidx.navigation.NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
       HomeTab(navController, tabNavController)
       }
}
