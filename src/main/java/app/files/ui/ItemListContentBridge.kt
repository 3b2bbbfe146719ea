/*
 * Wraps item in a one-element list, builds the row object from it and both selection lists, then
 * invokes it with this scope, 0, the current composer and changed 0; reading currentComposer is
 * why the function is @Composable.
 */
package app.files.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The compiled-form row ItemListContent as a source-form list calls it: one row for [item]. */
@Composable
fun LazyItemScope.ItemListContent(item: ItemData, selectedSet: SnapshotStateList<String>, unselectedSet: SnapshotStateList<String>) {
    ItemListContent(listOf(item), selectedSet, unselectedSet).invoke(this, 0, currentComposer, 0)
}
