package app.files.ui

import app.util2.j_2
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Each lambda is built once, on first access to this object, and is then shared by every caller.
 */
object ComposableSingletons {
   val backIconLambda: ComposableLambda = j_2.H(-717265351, BackIcon, false)
   val forwardIconLambda: ComposableLambda = j_2.H(-217661712, ForwardIcon, false)
   val placeholderLambda: ComposableLambda = j_2.H(-93183489, PlaceholderContent, false)
   val checkIconLambda: ComposableLambda = j_2.H(761745720, CheckIcon, false)
   val refreshIconLambda: ComposableLambda = j_2.H(995900737, RefreshIcon, false)
}
