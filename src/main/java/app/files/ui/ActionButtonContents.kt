/*
 * Holds reusable Compose content for a button: a white overflow-menu icon and two bold 20 sp
 * labels, one showing the cancel string and one the selected-items string. Each is stored as a
 * lambda value, so callers hand it straight to a content slot instead of calling a function.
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

internal object ActionButtonContents {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }

    /**
     * The RowScope receiver lets this lambda go straight into a Row-scoped slot, such as a
     * Material Button's content.
     */
    val cancelLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            modifier = Modifier
                .padding(5.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    val confirmLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.selected_items),
            modifier = Modifier
                .padding(5.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
