package s2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

/** WindowInsetsControllerCompat; `a` is its impl, whose members follow (callers add `import s2.*`). */
typealias k0_2 = WindowInsetsControllerCompat

val WindowInsetsControllerCompat.a get() = this
/** show(types) */
fun WindowInsetsControllerCompat.d(types: Int) = show(types)
/** hide(types) */
fun WindowInsetsControllerCompat.a(types: Int) = hide(types)
/** setAppearanceLightStatusBars */
fun WindowInsetsControllerCompat.c(light: Boolean) { isAppearanceLightStatusBars = light }
/** isAppearanceLightStatusBars */
fun WindowInsetsControllerCompat.b() = isAppearanceLightStatusBars

/** ViewCompat */
object t_2 {
    object l_2 {
        /** getWindowInsetsController */
        @Suppress("DEPRECATION")
        fun b(view: View) = ViewCompat.getWindowInsetsController(view)
    }
}
