/*
 * Builds CheckboxColors from raw Color.value bits, setting only the checked and unchecked colours,
 * for a caller that holds a Composer instead of a composable scope. The lambda runs as a
 * (Composer, Int) function on that composer with a changed mask of 0, and defaults is ignored.
 */
package a0

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object a_2 {
    /** CheckboxDefaults.colors(checkedColor, uncheckedColor); the other colours default */
    fun f(checkedColor: Long, uncheckedColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") defaults: Int): CheckboxColors {
        val body: @Composable () -> CheckboxColors = {
            CheckboxDefaults.colors(checkedColor = Color(checkedColor.toULong()), uncheckedColor = Color(uncheckedColor.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> CheckboxColors)(composer, 0)
    }
}
