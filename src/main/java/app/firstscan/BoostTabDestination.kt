/*
 * Navigation destination for the boost tab. It keeps the NavController passed in at construction
 * and hands it, with the caller's composer, to BoostTab whenever the destination is invoked.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.BoostTab
import kotlin.jvm.internal.Lambda

class BoostTabDestination(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The back-stack entry and incoming flags are ignored; BoostTab always receives 8.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        BoostTab(navigator, composer, 8)
    }
}
