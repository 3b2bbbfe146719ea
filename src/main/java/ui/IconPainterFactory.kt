package ui

import androidx.compose.ui.graphics.Color

object IconPainterFactory {
    /** Behind the ad views: the screens' dark background. */
    val backgroundColor = Color(0xFF212329)
}
