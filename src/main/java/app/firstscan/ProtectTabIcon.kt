/*
 * Defines the protect tab's icon and RouteTabIcon, the base class that it and the battery icon
 * extend. RouteTabIcon keeps the shared selected-route holder, its own route and a vector. Each
 * time it is invoked it compares the holder's current value with its route to choose the tint, so
 * one holder updated by the bar drives every icon.
 */
package app.firstscan

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ProtectTabIcon(selectedRoute: Ref.ObjectRef<String>) : RouteTabIcon(selectedRoute, "protect_tab", Icons.Outlined.Shield)

/** A tab's icon, tinted blue while its route is selected and white otherwise, as the sibling icons. */
open class RouteTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>,
    private val route: String,
    private val vector: ImageVector
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The holder is read inside the lambda, so the tint always reflects the value current at that
     * composition. The cast below runs the lambda with the given composer and passes 0 for the
     * flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = {
            Icon(vector, null, tint = if (selectedRoute.element == route) Color(0xFF40C4FF) else Color.White)
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
