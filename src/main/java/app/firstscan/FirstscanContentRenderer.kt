package app.firstscan

import androidx.compose.runtime.Composable
import app.storage.HomeTab

/**
 * Draws HomeTab with the stored logger and state. The output is the same for every back-stack
 * entry.
 */
class FirstscanContentRenderer(
    private val eventLogger: androidx.navigation.NavController,
    private val navState: androidx.navigation.NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
       HomeTab(eventLogger, navState)
       }
}
