package app.util2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ComposeUtils {
    fun toArgb(color: Color): Int = color.toArgb()
}
