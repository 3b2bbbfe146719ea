package mb

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object c0_2 {
    /** A call the shrinker left in each TabItem object's initializer; nothing depends on it. */
    fun G() {}

    /** materializerOf(modifier) */
    fun N(modifier: Modifier): ComposableLambda = Published.materializerOf(modifier)

    /** invalidApplier() */
    fun J() = Published.invalidApplier()

    /** Modifier.scale(scaleX, scaleY) */
    fun V(modifier: Modifier, scaleX: Float, scaleY: Float) = modifier.scale(scaleX, scaleY)

    /** NavGraphBuilder.composable(route) { entry -> content(entry) }; arguments and deep links default. */
    fun q(builder: NavGraphBuilder, route: String, @Suppress("UNUSED_PARAMETER") arguments: Any?, content: ComposableLambda, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        builder.composable(route) { entry -> content(entry, currentComposer, 0) }

    /** Paragraph(text, style, constraints, density, fontFamilyResolver, spanStyles, placeholders, maxLines, ellipsis) */
    fun c(
        maxLines: Int, constraints: Constraints, style: TextStyle, fontFamilyResolver: FontFamily.Resolver, density: Density,
        text: String, spanStyles: List<AnnotatedString.Range<SpanStyle>>, placeholders: List<AnnotatedString.Range<Placeholder>>,
        ellipsis: Boolean
    ) = Paragraph(text, style, constraints, density, fontFamilyResolver, spanStyles, placeholders, maxLines, ellipsis)

    /** The cached Rounded.Bolt vector */
    @JvmField var d: ImageVector? = null
}
