/*
 * Adapts plain values to Compose calls: colours arrive as raw Color.value bits in a Long, and
 * widths as any Number turned into Float dp. r0 hands value and setter to Updater.set, which
 * applies the setter to the current node only when the node is new or the value changed.
 */
package a0

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object b_2 {
    /** Updater(composer).set(value, setter) */
    fun <V> r0(composer: Composer, value: V, setter: Function2<Any?, V, Unit>) = Updater<Any?>(composer).set(value, setter)

    /** mutableStateOf(value) */
    fun <T> h0(value: T) = mutableStateOf(value)

    /** border(width.dp, color, shape) */
    fun r(modifier: Modifier, width: Number, color: Long, shape: Shape) = modifier.border(width.toFloat().dp, Color(color.toULong()), shape)

    /** Offset(x, y) */
    fun d(x: Float, y: Float) = Offset(x, y)
}
