/*
 * A no-argument callback that navigates to "protect_tab" with single-top options only when the
 * shared Ref does not already hold "protect_tab". The Ref is read at call time, so updates made
 * through the same reference count.
 */
package app.firstscan

import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

class ProtectTabGuardAction(
    val currentRoute: Ref.ObjectRef<String>,
    val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        if (currentRoute.element != "protect_tab") {
            navController.navigate(
                "protect_tab",
                ProtectTabNavigateAction
            )
        }
    }
}
