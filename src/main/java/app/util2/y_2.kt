package app.util2

import androidx.compose.ui.unit.TextUnit

/** A captured font size, boxed as the compiler boxes a captured var (`b` is its element). */
class y_2(val b: TextUnit)
