/*
 * Supplies three fixed slot contents for an e-mail form: a placeholder text, a tinted close icon
 * and a bold label from a string resource. The composable functions do the drawing, and
 * EmailFormComposables wraps each in a ready lambda matching its slot type.
 */
package app.storage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.RowScope

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * Held as vals on an object, so each lambda is created once and the same instance is passed every
 * time.
 */
internal object EmailFormComposables {
    val emailPlaceholder: @Composable () -> Unit = {
        EmailPlaceholderText()
    }

    /**
     * Shows the close icon with a fixed tint and no content description, not a progress bar.
     */
    val progressPreviewLambda: @Composable () -> Unit = {
        PreviewProgressIndicator()
    }

    /**
     * The RowScope receiver lets this fill a Button content slot.
     */
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        OkButtonLabel()
    }
}

@Composable
internal fun EmailPlaceholderText() {
    // A fixed literal, not user data.
    Text("user@email.com")
}

@Composable
internal fun PreviewProgressIndicator() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = Color(0xFF424652)
    )
}

@Composable
internal fun OkButtonLabel() {
    // No modifier is given, so the label keeps its natural size within the button slot.
    Text(
        text = stringResource(2131820727),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
