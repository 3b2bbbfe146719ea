package c0

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** rememberRipple(bounded, radius, color) as material's ripple(): material 1.7 deprecates rememberRipple at level ERROR. */
@Composable
fun rememberRipple(bounded: Boolean = true, radius: Dp = Dp.Unspecified, color: Color = Color.Unspecified): Indication =
    ripple(bounded, radius, color)
