/*
 * Renders a scrollable list of file rows from a snapshot list and sends delete taps to deleteItem.
 * Each row shows a thumbnail, a one-line title and subtitle, a size label and a delete icon, with
 * a divider below. Because items is a SnapshotStateList, adding or removing entries recomposes the
 * list. Rows are read from items, but deleteItem receives fileItems, so the two lists need not be
 * the same.
 */
package app.files.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * context is not used for drawing; it is held only to pass to deleteItem.
 */
class FileListItem(val items: SnapshotStateList<ItemData>, private val context: Context, val fileItems: SnapshotStateList<ItemData>) {
    @Composable
    fun View() {
        LazyColumn {
            // Rows are addressed by index with no key, so each row shows whatever entry sits at
            // that position after the list changes.
            items(items.size) { index ->
                val item = items[index]
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Every displayed item needs a non-null thumbnail; otherwise the !! throws
                        // a NullPointerException during composition.
                        Image(
                            bitmap = item.thumbnail!!,
                            contentDescription = null,
                            modifier = Modifier
                                .width(50.dp)
                        )
                        Column(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .width(180.dp)
                        ) {
                            Text(
                                item.title,
                                modifier = Modifier.width(200.dp),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // With maxLines = 1 and the default overflow, a long subtitle is
                            // clipped rather than ending in an ellipsis.
                            Text(item.subtitle, color = Color.White, fontSize = 16.sp, maxLines = 1)
                        }

                        // The weighted spacer takes all leftover row width, which pushes the size
                        // label and the delete icon to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The size is printed as is with a Mb suffix, so a size of 12 shows as
                        // 12Mb; no unit conversion happens here.
                        Text(
                            text = "${item.size}Mb",
                            modifier = Modifier.padding(end = 10.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            maxLines = 1
                        )

                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .clickable {
                                    // Passes this row's item with the held context and fileItems;
                                    // what the tap changes depends entirely on deleteItem.
                                    deleteItem(item, context, fileItems)
                                },
                            tint = Color.White
                        )
                    }

                    Divider(
                        modifier = Modifier.padding(vertical = 10.dp),
                        color = Color(0xFF31343D),
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}
