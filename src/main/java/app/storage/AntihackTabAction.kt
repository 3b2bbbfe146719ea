/*
 * Navigates to antihack_tab with popUpTo(0) options; a null controller makes it a no-op.
 */
package app.storage

import androidx.navigation.NavHostController

internal class AntihackTabAction(
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        navController?.navigate("antihack_tab", NavigateWithoutBackStackCopy)
    }
}
