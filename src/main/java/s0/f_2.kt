package s0

import androidx.compose.ui.geometry.Size

object f_2 {
    /** Size.width */
    fun d(size: Size) = size.width
    /** Size.height */
    fun b(size: Size) = size.height
}
