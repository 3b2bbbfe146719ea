/*
 * Bridges a long positional argument list to Material Text. A local test on the defaults mask
 * decides which raw values count as given, and the rest resolve to fixed fallbacks inside the
 * composable body, which then runs in the caller's composer. Colours arrive as packed Color bits
 * and are rebuilt with Color(ULong).
 */
package y

import a0.textUnit
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * material Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
 * textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style); bit n of `defaults` marks parameter n
 * as defaulted. Colours are raw `Color.value` bits, text units their packed bits, overflow its int.
 */
object m4_2 {
    fun c(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, defaults: Int
    ) {
        // given(n) is true when bit n is clear. With bit 11 clear, overflow 2 gives Ellipsis, 3
        // gives Visible, and any other value, 1 included, gives Clip.
        fun given(n: Int) = defaults and (1 shl n) == 0
        // Only bits 2, 11, 12 and 13 are consulted. A null modifier, onTextLayout or style falls
        // back to Modifier, a no-op or LocalTextStyle.current, and the last is read here inside
        // the composition.
        val body: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified, fontSize.textUnit(),
                fontStyle, fontWeight, fontFamily, letterSpacing.textUnit(), textDecoration, textAlign, lineHeight.textUnit(),
                if (!given(11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                !given(12) || softWrap, if (given(13)) maxLines else Int.MAX_VALUE,
                onTextLayout = onTextLayout ?: {}, style = style ?: LocalTextStyle.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
