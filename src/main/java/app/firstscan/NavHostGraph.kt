/*
 * Graph builder lambda that registers six tab routes from TabItem on the NavGraphBuilder. Each
 * route goes through mb.c0_2.q with a destination object wrapped by cb.j_2.H under its own integer
 * key.
 */
package app.firstscan

import ads.TabItem
import androidx.navigation.NavGraphBuilder
import kotlin.jvm.internal.Lambda

class NavHostGraph(
    private val navigator: androidx.navigation.NavController,
    private val navController: androidx.navigation.NavHostController
) : Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {
    
    /**
     * Each route is paired with the lambda on the same line, e.g. TabItem.BoostTab.route shows
     * BoostTabDestination, which renders BoostTab.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        // Only the home entry also takes navController and passes content() rather than the
        // destination object itself; each integer key across these six calls is different.
        mb.c0_2.q(navHost, TabItem.HomeTab.route, null, cb.j_2.H(-1180918782, HomeTabDestination(navigator, navController).content(), true), 6)
        mb.c0_2.q(navHost, TabItem.BoostTab.route, null, cb.j_2.H(-415774791, BoostTabDestination(navigator), true), 6)
        mb.c0_2.q(navHost, TabItem.StorageTab.route, null, cb.j_2.H(-1456066630, StorageTabDestination(navigator), true), 6)
        mb.c0_2.q(navHost, TabItem.ProtectTab.route, null, cb.j_2.H(1798608827, ProtectTabDestination(navigator), true), 6)
        mb.c0_2.q(navHost, TabItem.BatteryTab.route, null, cb.j_2.H(758316988, BatteryTabDestination(navigator), true), 6)
        mb.c0_2.q(navHost, TabItem.AntihackTab.route, null, cb.j_2.H(-281974851, AntihackTabDestination(navigator), true), 6)
    }
}
