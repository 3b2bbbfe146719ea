/*
 * Draws a Material divider from raw arguments: the colour arrives as packed Color bits, and both
 * lengths arrive as plain numbers that are converted to dp.
 */
package y

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material Divider(modifier, color, thickness, startIndent); startIndent (bit 8) defaults to 0. */
object e0_2 {
    /**
     * The body runs in the caller's composer through a cast to a (Composer, Int) function, and the
     * changed and defaults flags are never read.
     */
    fun a(modifier: Modifier, color: Long, thickness: Number, startIndent: Number, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
        val body: @Composable () -> Unit = { Divider(modifier, Color(color.toULong()), thickness.toFloat().dp, startIndent.toFloat().dp) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
