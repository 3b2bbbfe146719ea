/*
 * The battery tab's icon is a RouteTabIcon bound to battery_tab that shows the rounded
 * charging-battery vector.
 */
package app.firstscan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BatteryChargingFull
import kotlin.jvm.internal.Ref

class BatteryTabIcon(selectedRoute: Ref.ObjectRef<String>) : RouteTabIcon(selectedRoute, "battery_tab", Icons.Rounded.BatteryChargingFull)
