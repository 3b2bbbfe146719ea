/*
 * Forwards raw arguments to a Material icon button. Each parameter that the defaults mask marks as
 * defaulted is resolved before the call, and the call then runs in the caller's composer.
 */
package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material IconButton(onClick, modifier, enabled, interactionSource, content); `defaults` bit 2 = modifier, 4 = enabled, 8 = interactionSource. */
object j1_2 {
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int
    ) {
        // For example, defaults = 6 sets bits 2 and 4, so the modifier argument is replaced by
        // Modifier and the button is enabled whatever enabled says. With bit 2 clear, modifier
        // must be non-null or the !! throws.
        val body: @Composable () -> Unit = {
            IconButton(
                onClick, if (defaults and 2 != 0) Modifier else modifier!!, defaults and 4 != 0 || enabled,
                if (defaults and 8 != 0) null else interactionSource,
                @Suppress("UNCHECKED_CAST") (content as @Composable () -> Unit)
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
