package app.firstscan

import androidx.compose.runtime.Composable
import app.storage.HomeTab

/**
 * Draws HomeTab with the stored logger and state. The output is the same for every back-stack
 * entry.
 */
class FirstscanContentRenderer(
    private val eventLogger: e3.i_2,
    private val navState: e3.w_2
) {

    @Composable
    operator fun invoke(backStackEntry: androidx.navigation.NavBackStackEntry) {
       HomeTab(eventLogger, navState)
       }
}
