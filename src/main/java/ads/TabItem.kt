/*
 * A sealed set of tab destinations, each holding a route string. Each object runs c0_2.G() once,
 * when it is first initialised, before taking its route.
 */
package ads

import mb.c0_2

sealed class TabItem(
    val route: String
) {
    object HomeTab : TabItem(run { c0_2.G(); "home_tab" })
    object BoostTab : TabItem(run { c0_2.G(); "boost_tab" })
    object StorageTab : TabItem(run { c0_2.G(); "storage_tab" })
    object ProtectTab : TabItem(run { c0_2.G(); "protect_tab" })
    object BatteryTab : TabItem(run { c0_2.G(); "battery_tab" })
    object AntihackTab : TabItem(run { c0_2.G(); "antihack_tab" })
}
