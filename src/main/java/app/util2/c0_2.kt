package app.util2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object c0_2 {
    /** The cached Filled.Check vector */
    @JvmField var g: ImageVector? = null

    /** Icons.Filled.Close */
    fun p() = Icons.Filled.Close
}
