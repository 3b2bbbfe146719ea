/*
 * Forwards to Compose with plainer parameter types: colours as Long bit patterns, lengths as any
 * Number turned through Float into dp, and composable blocks as Any. c returns a colour's raw bits
 * and u rebuilds a Color from those bits, so c(0xFF000000) passed to u gives back opaque black.
 * The defaults ints are ignored, so every padding side must be given; for example, E0(m, 8, 0, 8,
 * 4, 0) pads 8, 0, 8 and 4 dp.
 */
package cb

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Compose helpers by their shortened names; colours travel as raw `Color.value` bits, Dp as numbers. */
object j_2 {
    /** Color(argb) */
    fun c(argb: Long) = Color(argb).value.toLong()

    /** stringResource(id) */
    fun M0(id: Int, composer: Composer): String {
        // stringResource needs a composer, so it is wrapped in a composable lambda. The next line
        // calls that lambda as a (Composer, Int) function, passing the given composer and 0 in the
        // Int slot.
        val body: @Composable () -> String = { stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> String)(composer, 0)
    }

    /** padding(start, top, end, bottom) */
    fun E0(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    /** padding(horizontal, vertical) */
    fun B0(modifier: Modifier, horizontal: Number, vertical: Number) = modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** padding(horizontal, vertical), defaults masked */
    fun C0(modifier: Modifier, horizontal: Number, vertical: Number, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** background(color, shape) */
    fun u(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

    /** clip(shape) */
    fun D(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** composableLambdaInstance(key, tracked, block) */
    fun H(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)

    /** composableLambda(composer, key, tracked = true, block) */
    fun G(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)
}
