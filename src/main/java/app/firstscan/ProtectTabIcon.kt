package app.firstscan

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ProtectTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Tinted blue while protect_tab is selected, white otherwise, as the sibling icons.
        val icon: @Composable () -> Unit = {
            Icon(Icons.Outlined.Shield, null, tint = if (selectedRoute.element == "protect_tab") Color(0xFF40C4FF) else Color.White)
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
