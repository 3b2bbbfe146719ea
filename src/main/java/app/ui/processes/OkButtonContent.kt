/*
 * Defines the content of a button row: a bold 20sp label read from the ok string resource, padded
 * 10dp on every side. As a RowScope extension, it can only be placed inside a row.
 */
package app.ui.processes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

internal val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.ok),
        modifier = Modifier.padding(10.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}
