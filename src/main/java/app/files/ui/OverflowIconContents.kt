/*
 * Exposes one composable lambda that draws a white 30 dp MoreVert icon, marked decorative by its
 * null content description, for an icon slot that takes no arguments.
 */
package app.files.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object OverflowIconContents {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            modifier = Modifier
                .size(30.dp),
            tint = Color.White
        )
    }
}
