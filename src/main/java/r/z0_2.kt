package r

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers; sizes are dp numbers. */
object z0_2 {
    /** fillMaxWidth() */
    fun e(modifier: Modifier) = modifier.fillMaxWidth()

    /** fillMaxSize(fraction) */
    fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)

    /** size(size.dp) */
    fun g(modifier: Modifier, size: Number) = modifier.size(size.toFloat().dp)

    /** size(width.dp, height.dp) */
    fun b(modifier: Modifier, width: Number, height: Number) = modifier.size(width.toFloat().dp, height.toFloat().dp)

    /** height(height.dp) */
    fun f(modifier: Modifier, height: Number) = modifier.height(height.toFloat().dp)

    /** width(width.dp) */
    fun i(modifier: Modifier, width: Number) = modifier.width(width.toFloat().dp)
}

/** RowScope.weight(weight, fill) (callers add `import r.*`) */
fun androidx.compose.foundation.layout.RowScope.a(modifier: Modifier, weight: Float, fill: Boolean) = modifier.weight(weight, fill)
