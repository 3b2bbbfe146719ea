package cb

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c0_2 {
    /** The cached Rounded.SdCard vector */
    @JvmField var e: ImageVector? = null

    /** Icons.Filled.Close */
    fun p() = Icons.Filled.Close
}
