/*
 * Passes raw arguments to a Material button, filling defaulted or null parameters from
 * ButtonDefaults and the theme inside a composable body that then runs in the caller's composer.
 * i_2 exposes the ButtonDefaults object and builds button colours from two packed colour values,
 * leaving the disabled colours at their defaults.
 */
package y

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * material Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content);
 * bit n of `defaults` marks parameter n as defaulted.
 */
object m_2 {
    fun a(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?, shape: Shape?, border: BorderStroke?, colors: ButtonColors?, contentPadding: PaddingValues?,
        content: (RowScope, Composer, Int) -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int
    ) {
        // given(n) is true when bit n of defaults is clear; only bit 2 (enabled) and bit 4
        // (elevation) are read.
        fun given(n: Int) = defaults and (1 shl n) == 0
        // A null elevation with bit 4 clear reaches Button as null, while bit 4 set always uses
        // ButtonDefaults.elevation(). onClick is wrapped so its Any? result is dropped, and
        // content goes through ComposeUtils.composable to become a RowScope composable.
        val body: @Composable () -> Unit = {
            Button(
                { onClick() }, modifier ?: Modifier, !given(2) || enabled, interactionSource,
                if (given(4)) elevation else ButtonDefaults.elevation(), shape ?: MaterialTheme.shapes.small, border,
                colors ?: ButtonDefaults.buttonColors(), contentPadding ?: ButtonDefaults.ContentPadding,
                app.util2.ComposeUtils.composable<@Composable RowScope.() -> Unit>(content)
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object i_2 {
    /** ButtonDefaults */
    @JvmField val a = ButtonDefaults

    /** ButtonDefaults.buttonColors(backgroundColor, contentColor); the disabled colours default */
    fun a(backgroundColor: Long, contentColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): ButtonColors {
        // Both colours are packed Color bits; the changed and defaults flags are ignored.
        val body: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor.toULong()), contentColor = Color(contentColor.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}
