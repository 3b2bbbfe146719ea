/*
 * Lets DisplayText build a TextParagraphFactory from ordinary Compose values. color travels as its
 * raw value bits and fontSize inside a Ref.ObjectRef. The optional font weight, style, family,
 * decoration and alignment go inside holder objects, and letterSpacing and lineHeight are packed
 * by bits. The invoke operator then produces the Paragraph within composition.
 */
package ads

import a0.bits
import a2.h_2
import a2.i_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Ref
import u1.f_2
import u1.m_2
import u1.o_2

/** DisplayText's call of the compiled-form TextParagraphFactory, with its arguments in their compiled forms. */
fun TextParagraphFactory(
    style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontFamily: FontFamily?,
    letterSpacing: TextUnit, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: TextUnit, text: String,
    maxLines: Int, scope: BoxWithConstraintsScope
) = TextParagraphFactory(
    style, color.value.toLong(), Ref.ObjectRef<TextUnit>().also { it.element = fontSize }, o_2(fontWeight), m_2(fontStyle), f_2(fontFamily), letterSpacing.bits(),
    i_2(textDecoration), h_2(textAlign), lineHeight.bits(), text, maxLines, scope
)

@Composable
operator fun TextParagraphFactory.invoke(): Paragraph = invoke(currentComposer, 0)
