/*
 * Navigation destination for the protect tab. It keeps the NavController given at construction and
 * forwards it, with the caller's composer, to ProtectTab on every invoke.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.ProtectTab
import kotlin.jvm.internal.Lambda

class ProtectTabDestination(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * This is registered under TabItem.ProtectTab.route and renders ProtectTab. The entry and
     * flags are ignored.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        ProtectTab(navigator, composer, 8)
    }
}
