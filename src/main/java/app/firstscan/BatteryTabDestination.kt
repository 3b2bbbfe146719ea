/*
 * Wraps the battery tab as a three-argument navigation destination. It holds the NavController
 * given at construction and forwards it, with the caller's composer, to BatteryTab each time it is
 * invoked.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.BatteryTab
import kotlin.jvm.internal.Lambda

class BatteryTabDestination(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * This is registered under TabItem.BatteryTab.route. The entry and flags are ignored, and
     * BatteryTab always gets 8.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        BatteryTab(navigator, composer, 8)
    }
}
