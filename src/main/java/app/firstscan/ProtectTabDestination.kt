package app.firstscan

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.storage.ProtectTab
import kotlin.jvm.internal.Lambda

class ProtectTabDestination(
    private val navigator: e3.i_2
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {

    /**
     * This is registered under TabItem.ProtectTab.route and renders ProtectTab. The entry and
     * flags are ignored.
     */
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        ProtectTab(navigator, composer, 8)
    }
}
