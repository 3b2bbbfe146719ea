package b2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

typealias b_2 = Density
typealias j_2 = LayoutDirection

/** Dp.toPx() (callers add `import b2.*`) */
fun Density.l0(dp: Dp) = dp.toPx()
fun Density.l0(dp: Number) = dp.toFloat().dp.toPx()
