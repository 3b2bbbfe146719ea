/*
 * Draws a secondary button label: a 14sp Text from one string resource, wrapped to at most two
 * lines.
 */
package app.storage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.RowScope

import androidx.compose.material.Text

@Composable
internal fun RowScope.SecondaryButtonContent() {
    // Text that runs past line two ends in an ellipsis.
    Text(
        text = stringResource(2131820777),
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
