/*
 * Passes raw arguments to a Material checkbox, resolving null or defaulted parameters inside a
 * composable body that runs in the caller's composer.
 */
package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material Checkbox(checked, onCheckedChange, modifier, enabled, interactionSource, colors); bit n of `defaults` marks parameter n as defaulted. */
object p_2 {
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Any?)?, modifier: Modifier?, enabled: Boolean,
        interactionSource: MutableInteractionSource?, colors: CheckboxColors?, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int
    ) {
        // onCheckedChange is rewrapped so its Any? result is discarded, and a null callback stays
        // null. Setting bit 8 (enabled, parameter 3) forces enabled, and a null modifier or colors
        // falls back to Modifier or CheckboxDefaults.colors().
        val body: @Composable () -> Unit = {
            Checkbox(
                checked, onCheckedChange?.let { { value: Boolean -> it(value); Unit } }, modifier ?: Modifier,
                defaults and 8 != 0 || enabled, interactionSource, colors ?: CheckboxDefaults.colors()
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
