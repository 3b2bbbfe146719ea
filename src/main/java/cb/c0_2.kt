package cb

import androidx.compose.ui.graphics.vector.ImageVector

object c0_2 {
    /** The cached Rounded.SdCard vector */
    @JvmField var e: ImageVector? = null
}
