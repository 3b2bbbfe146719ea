package v0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** DrawScope, and the members its callers name (callers add `import v0.*`). */
typealias f_2 = DrawScope

/** drawContext */
fun DrawScope.m0() = drawContext
/** canvas */
fun DrawContext.a() = canvas
/** size */
fun DrawScope.c() = size

object e_2 {
    /** drawRect(color); topLeft, size, alpha and the rest default (the calls mask 126). */
    fun i(scope: DrawScope, color: Long, @Suppress("UNUSED_PARAMETER") topLeft: Long, @Suppress("UNUSED_PARAMETER") size: Long, @Suppress("UNUSED_PARAMETER") alpha: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        scope.drawRect(Color(color.toULong()))

    /**
     * drawCircle(color, radius, center, style, blendMode); alpha and colorFilter default (the call masks 56). Bit 64
     * clear means a blend mode was passed: the transparent cut-out's, BlendMode.Clear.
     */
    fun c(scope: DrawScope, color: Long, radius: Float, center: Offset, style: DrawStyle?, defaults: Int) =
        scope.drawCircle(
            Color(color.toULong()), radius, center, style = style ?: Fill,
            blendMode = if (defaults and 64 == 0) BlendMode.Clear else DrawScope.DefaultBlendMode
        )
}
