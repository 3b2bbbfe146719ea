package app.firstscan

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BatteryChargingFull
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BatteryTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Tinted blue while battery_tab is selected, white otherwise, as the sibling icons.
        val icon: @Composable () -> Unit = {
            Icon(Icons.Rounded.BatteryChargingFull, null, tint = if (selectedRoute.element == "battery_tab") Color(0xFF40C4FF) else Color.White)
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
