package app.util2

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

/** Colour helpers on raw `Color.value` bits, and composableLambdaInstance. */
object j_2 {
    /** Color(red, green, blue, alpha, colorSpace) */
    fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace) =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** compositeOver */
    fun J(color: Long, background: Long) = Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** toArgb */
    fun Q0(color: Long) = Color(color.toULong()).toArgb()

    /** composableLambdaInstance(key, tracked, block) */
    fun H(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)
}
