/*
 * Navigation destination for the storage tab. It keeps the NavController passed in at construction
 * and gives it, with the caller's composer, to StorageTab each time the destination is invoked.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.StorageTab
import kotlin.jvm.internal.Lambda

class StorageTabDestination(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    
    override fun invoke(
        navBackStackEntry: NavBackStackEntry, 
        composer: Composer, 
        changed: Int
    ) {
        // This is registered under TabItem.StorageTab.route in NavHostGraph, so it renders
        // StorageTab. The entry and flags go unused.
        StorageTab(navigator, composer, 8)
    }
}
