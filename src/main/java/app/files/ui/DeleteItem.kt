/*
 * The list entry is removed whatever File.delete returns, and removing it from the
 * SnapshotStateList makes composables reading the list recompose.
 */
package app.files.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File

/** Deletes the item's file, whose path is its key (subtitle), and takes the item out of [fileItems]. */
fun deleteItem(item: ItemData, context: Context, fileItems: SnapshotStateList<ItemData>) {
    File(item.subtitle).delete()
    fileItems.remove(item)
}
