/*
 * Holds a composable-lambda wrapper around OkButtonContent, created once with a fixed key and
 * tracking turned off.
 */
package app.ui.processes

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object BoostProcessComposables {
    val okButtonContent: ComposableLambda =
        composableLambdaInstance(key = -1705058784, tracked = false, block = OkButtonContent)
}
