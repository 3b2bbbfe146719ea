/*
 * A single accessor that returns a Float State's current value.
 */
package app.storage

import androidx.compose.runtime.State

/** A card's animated offset, read from its state while the card composes. */
object StateValues {
    fun floatValue(state: State<Float>): Float = state.value
}
