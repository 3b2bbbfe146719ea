package p1

import a0.textUnit
import a2.h_2
import a2.i_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import u1.f_2
import u1.m_2
import u1.o_2

typealias x_2 = TextStyle
typealias a_2 = Paragraph

/** TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight); the rest default. */
fun x_2(
    color: Long, fontSize: TextUnit, fontWeight: o_2, fontStyle: m_2, fontFamily: f_2, letterSpacing: Long,
    textDecoration: i_2, textAlign: h_2, lineHeight: Long, @Suppress("UNUSED_PARAMETER") defaults: Int
) = TextStyle(
    color = Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight.a, fontStyle = fontStyle.a,
    fontFamily = fontFamily.a, letterSpacing = letterSpacing.textUnit(), textDecoration = textDecoration.a,
    textAlign = textAlign.a ?: TextAlign.Unspecified, lineHeight = lineHeight.textUnit()
)

/** merge(other) (callers add `import p1.*`) */
fun TextStyle.c(other: TextStyle) = merge(other)
