package l5

import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** The cached Rounded.Home vector */
    @JvmField var e: ImageVector? = null
}
