/*
 * Draws a Material icon from an image vector, taking its modifier and tint from the raw arguments
 * unless the defaults mask marks them as defaulted.
 */
package y

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material Icon(imageVector, contentDescription, modifier, tint); `defaults` bit 4 = modifier, bit 8 = tint. */
object k1_2 {
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) {
        // With bit 8 set, the three-argument Icon is called so that its own default tint applies.
        // With defaults = 12, the call is Icon(icon, contentDescription, Modifier).
        val body: @Composable () -> Unit = {
            val m = if (defaults and 4 != 0) Modifier else modifier!!
            if (defaults and 8 != 0) Icon(icon, contentDescription, m)
            else Icon(icon, contentDescription, m, Color(tint.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
