package c0

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object r_2 {
    /**
     * rememberRipple(bounded, radius, color), as material's ripple() (rememberRipple is deprecated at level
     * ERROR); `defaults` bit 2 = radius (Dp.Unspecified), bit 4 = color.
     */
    fun a(bounded: Boolean, radius: Float, color: Long, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int): Indication =
        ripple(
            bounded, if (defaults and 2 != 0) Dp.Unspecified else radius.dp,
            if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong())
        )
}
