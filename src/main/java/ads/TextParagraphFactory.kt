/*
 * Turns the captured text, style values and box constraints into a p1.a_2 whenever this
 * two-argument lambda is invoked, reading density and font resolver from the composer each time.
 */
package ads

import androidx.compose.ui.platform.b1_2

import kotlin.jvm.internal.Ref

import androidx.compose.ui.unit.Density

import d0.*

import mb.c0_2

import p1.*
import p1.x_2


import u1.o_2

import kotlin.math.ceil

// Builds a paragraph from the base style merged with the captured style overrides,
// limited to maxWidth converted to pixels.
class TextParagraphFactory(
    @JvmField val baseStyle: x_2,
    @JvmField val color: Long,
    @JvmField val fontSize: Ref.ObjectRef<androidx.compose.ui.unit.TextUnit>,
    @JvmField val fontWeight: o_2,
    @JvmField val fontStyle: u1.m_2,
    @JvmField val fontFamily: u1.f_2,
    @JvmField val letterSpacing: Long,
    @JvmField val textDecoration: a2.i_2,
    @JvmField val textAlign: a2.h_2,
    @JvmField val lineHeight: Long,
    @JvmField val text: String,
    @JvmField val maxLines: Int,
    @JvmField val constraints: androidx.compose.foundation.layout.BoxWithConstraintsScope
) : kotlin.jvm.internal.Lambda<p1.a_2>(2), Function2<d0.h_2, Int, p1.a_2> {

    /**
     * The changed argument is never read; the result comes only from the captured fields and the
     * composer lookups.
     */
    override fun invoke(composer: d0.h_2, changed: Int): p1.a_2 {
        composer.t(1256462526)
        // fontSize is read from the Ref at call time, so a later change to its element is picked
        // up.
        val spanStyle = x_2(
            color,
            fontSize.element,
            fontWeight,
            fontStyle,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            175952
        )
        val style = baseStyle.c(spanStyle)
        // maxWidth is in Dp and is converted with the composer's Density, so 100.dp at density 2.5
        // becomes 250 px.
        val widthPx = (composer.A(b1_2.e_4) as Density).run { constraints.maxWidth.toPx() }
        val density = composer.A(b1_2.e_4) as Density
        val fontFamilyResolver = composer.A(b1_2.h_4) as androidx.compose.ui.text.font.FontFamily.Resolver

        // ceil rounds the width up, so 250.4 px becomes 251 rather than being cut to 250.
        val paragraph = c0_2.c(
            maxLines,
            a0.c_2.g(ceil(widthPx).toInt(), 0, 13),
            style,
            fontFamilyResolver,
            density,
            text,
            emptyList(),
            emptyList(),
            false
        )
        composer.F()
        return paragraph
    }
}
