/*
 * Two small bridges into Compose: one packs a Color into an ARGB int, and one recasts an untyped
 * lambda to a type its caller chooses.
 */
package app.util2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ComposeUtils {
    fun toArgb(color: Color): Int = color.toArgb()

    /**
     * [lambda] under the composable type its caller names. Kotlin's `as` to a function type checks
     * the arity, and a ComposableLambda, which takes every arity, answers 2.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> composable(lambda: Any): T = lambda as T
}
