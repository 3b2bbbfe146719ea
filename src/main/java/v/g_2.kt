package v

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    /** RoundedCornerShape(radius.dp) */
    fun a(radius: Number) = RoundedCornerShape(radius.toFloat().dp)
}
