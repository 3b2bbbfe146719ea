package app.util2

import androidx.compose.ui.graphics.vector.ImageVector

object c0_2 {
    /** The cached Filled.Check vector */
    @JvmField var g: ImageVector? = null
}
