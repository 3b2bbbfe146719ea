/*
 * g builds Constraints from maxWidth alone and ignores its two Int extras; j is a shared slot for
 * a cached ImageVector, null until some caller fills it.
 */
package a0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Constraints

object c_2 {
    /** Constraints(maxWidth = maxWidth); the other bounds default */
    fun g(maxWidth: Int, @Suppress("UNUSED_PARAMETER") unused: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = Constraints(maxWidth = maxWidth)

    /** The cached Filled.ArrowBack vector */
    @JvmField var j: ImageVector? = null
}
