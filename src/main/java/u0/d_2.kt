package u0

import androidx.compose.ui.graphics.colorspace.ColorSpaces

object d_2 {
    /** ColorSpaces.Srgb */
    @JvmField val c = ColorSpaces.Srgb
}
