/*
 * Callback with no arguments that clears the text held in inputState by setting its value to an
 * empty string.
 */
package app.files.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class ClearInputAction(
    val inputState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        inputState.value = ""
    }
}
