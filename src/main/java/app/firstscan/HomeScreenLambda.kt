/*
 * Captures the navigation state so that ProcessStatusSection can be re-invoked with the same
 * controller, tab items and route.
 */
package app.firstscan

import ads.TabItem

class HomeScreenLambda(
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val items: List<TabItem>,
    @JvmField val route: String,
    @JvmField val flags: Int
) : kotlin.jvm.internal.Lambda<Unit>(2),
    Function2<d0.h_2, Int, Unit> {

    override fun invoke(composer: d0.h_2, changed: Int) {
        // Sets the low bit of the stored flags and ignores the incoming changed value.
        ProcessStatusSection(navController, items, route, composer, flags or 1)
    }
}
