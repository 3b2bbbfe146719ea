/*
 * Holds five composable lambda instances, one per icon or content object, created once when this
 * object is first used so every caller shares them; each number is the fixed key paired with its
 * lambda.
 */
package app.files.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
   val backIconLambda: ComposableLambda = composableLambdaInstance(-717265351, false, BackIcon)
   val forwardIconLambda: ComposableLambda = composableLambdaInstance(-217661712, false, ForwardIcon)
   val placeholderLambda: ComposableLambda = composableLambdaInstance(-93183489, false, PlaceholderContent)
   val checkIconLambda: ComposableLambda = composableLambdaInstance(761745720, false, CheckIcon)
   val refreshIconLambda: ComposableLambda = composableLambdaInstance(995900737, false, RefreshIcon)
}
