package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.StorageScreen
import kotlin.jvm.internal.Lambda

class AboutTabContent(
    private val navigator: androidx.navigation.NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    
    /**
     * This is registered under TabItem.AntihackTab.route and renders StorageScreen.Content. The
     * back-stack entry and changed flags are ignored.
     */
    override fun invoke(
        navBackStackEntry: NavBackStackEntry, 
        composer: Composer, 
        changed: Int
    ) {
        StorageScreen.Content(navigator, composer, 8)
    }
}
