/*
 * Backs an e-mail text field: EmailChangeHandler stores each edit and blanks the error, and
 * EmailTrailingIcon draws a close button whose tap clears the address through ClearInputAction and
 * then blanks the error. Both write the same two MutableState objects handed in by the caller, so
 * the field and its error recompose from them.
 */
package app.storage

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.files.ui.ClearInputAction
import kotlin.jvm.internal.Lambda

/** The antihack e-mail field's edits: keeps the text and clears the error shown for the last one. */
class EmailChangeHandler(val email: MutableState<String>, val emailError: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        email.value = text
        // Blanking here means an error lasts only until the next edit.
        emailError.value = ""
    }
}

/** The field's trailing button: empties the address and its error. */
class EmailTrailingIcon(
    val email: MutableState<String>,
    val emailError: MutableState<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val icon: @Composable () -> Unit = {
            IconButton(onClick = {
                ClearInputAction(email)()
                emailError.value = ""
            }) { Icon(Icons.Filled.Close, null, tint = Color.Gray) }
        }
        @Suppress("UNCHECKED_CAST")
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
