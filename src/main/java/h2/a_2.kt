package h2

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat */
object a_2 {
    fun checkSelfPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}
