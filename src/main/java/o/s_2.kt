package o

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object s_2 {
    /** clickable(interactionSource, indication, enabled, onClickLabel, onClick); `defaults` bit 4 = enabled (true) */
    fun c(
        modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Any?, defaults: Int
    ) = modifier.clickable(interactionSource, indication, defaults and 4 != 0 || enabled, onClickLabel) { onClick() }
}
