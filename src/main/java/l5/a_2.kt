package l5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Usb
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Icons.Filled.Usb (the USB debugging row; a reading from its use) */
    fun y() = Icons.Filled.Usb

    /** The cached Rounded.Home vector */
    @JvmField var e: ImageVector? = null
}
