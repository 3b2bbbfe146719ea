package t0

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor

/** Color boxed around its raw `value` bits (`a`); the companion holds the colour constants as such bits. */
class q_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = bits(ComposeColor.Black)
        @JvmField val d = bits(ComposeColor.White)
        @JvmField val e = bits(ComposeColor.Red)
        @JvmField val f = bits(ComposeColor.Green)
        @JvmField val i = bits(ComposeColor.Transparent)
        @JvmField val j = bits(ComposeColor.Unspecified)

        /** copy(alpha = alpha) */
        fun c(color: Long, alpha: Float) = bits(ComposeColor(color.toULong()).copy(alpha = alpha))

        private fun bits(color: ComposeColor) = color.value.toLong()
    }
}

/** SolidColor */
fun l0_2(color: Long) = SolidColor(ComposeColor(color.toULong()))
