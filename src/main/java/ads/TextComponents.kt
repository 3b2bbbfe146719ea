/*
 * Turns a call carrying a composer, two changed masks and a defaults mask into an ordinary
 * ScreenHelper.DisplayText call. Packed Longs are decoded with textUnit, colour bits become Color,
 * and the defaults mask picks a fallback for three parameters. The lambda holding the real call
 * runs as a (Composer, Int) function on the given composer with a changed mask of 0, and changed
 * and changed1 are not forwarded.
 */
package ads

import a0.textUnit
import androidx.compose.material.LocalTextStyle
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

/**
 * ScreenHelper.DisplayText called by compiled-form code, with the composer by hand: the parameters in DisplayText's order
 * under the names those callers pass (numberOfLines is padding, textSize fontSize, textColor color, lineSpacingMultiplier
 * fontStyle, tintType fontWeight, brushColor fontFamily, defaultColor letterSpacing, maxWidth textDecoration, typography
 * textAlign, backgroundColor lineHeight, typographyIndex maxLines, maxBackgroundWidth onTextLayout, textOutlineStyle style).
 * Colours are raw `Color.value` bits, text units packed bits; bit n of `defaults` marks parameter n as defaulted.
 */
object TextComponents {
    fun DisplayText(
        text: String, modifier: Modifier?, numberOfLines: Float, textSize: Long, textColor: Long, lineSpacingMultiplier: FontStyle?,
        tintType: FontWeight?, brushColor: FontFamily?, defaultColor: Long, maxWidth: TextDecoration?, typography: TextAlign?,
        backgroundColor: Long, typographyIndex: Int, maxBackgroundWidth: ((TextLayoutResult) -> Unit)?, textOutlineStyle: TextStyle?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, defaults: Int
    ) {
        // given(n) is true when bit n of defaults is clear. For example, defaults 0b10100 sets
        // bits 2 and 4, so padding becomes 5f and the colour Color.Unspecified.
        fun given(n: Int) = defaults and (1 shl n) == 0
        val body: @Composable () -> Unit = {
            ScreenHelper.DisplayText(
                text, modifier ?: Modifier, if (given(2)) numberOfLines else 5f, textSize.textUnit(),
                if (given(4)) Color(textColor.toULong()) else Color.Unspecified, lineSpacingMultiplier, tintType, brushColor,
                defaultColor.textUnit(), maxWidth, typography, backgroundColor.textUnit(),
                if (given(12)) typographyIndex else Int.MAX_VALUE, maxBackgroundWidth ?: {},
                textOutlineStyle ?: LocalTextStyle.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
