/*
 * Supplies composable content for a selection button: a white 30 dp MoreVert icon and a bold 20 sp
 * label showing the selected-items string. Both are stored as lambda values, so they can be handed
 * directly to content slots.
 */
package app.files.ui

import app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object SelectionButtonContents {
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }

    /**
     * stringResource resolves during composition, so the label follows the current locale and
     * configuration; the RowScope receiver fits Row-scoped slots such as Button content.
     */
    val labelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.selected_items),
            modifier = Modifier
                .padding(5.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
