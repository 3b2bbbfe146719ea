/*
 * Turns the antihack tab's screen into a three-argument navigation destination. The NavController
 * given at construction is kept, and on every invoke it is passed with the caller's composer to
 * AntihackScreen.Content.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.AntihackScreen
import kotlin.jvm.internal.Lambda

class AntihackTabDestination(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    
    /**
     * This is registered under TabItem.AntihackTab.route and renders AntihackScreen.Content. The
     * back-stack entry and changed flags are ignored.
     */
    override fun invoke(
        navBackStackEntry: NavBackStackEntry, 
        composer: Composer, 
        changed: Int
    ) {
        AntihackScreen.Content(navigator, composer, 8)
    }
}
