/*
 * Applies a checkbox change for one item. The new Boolean goes into checkedState, then
 * item.subtitle is added to one list and removed from the other: checking moves it to selected,
 * unchecking to unselected. The contains checks make a repeated call with the same value change
 * nothing, and items sharing a subtitle share one entry.
 */
package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import d0.*

internal class SelectionToggle(val selected: androidx.compose.runtime.snapshots.SnapshotStateList<String>, val item: ItemData, val unselected: androidx.compose.runtime.snapshots.SnapshotStateList<String>, val checkedState: MutableState<Boolean>) : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val newValue = p1 as Boolean
      checkedState.value = newValue
      if (newValue) {
         if (!selected.contains(item.subtitle)) {
            selected.add(item.subtitle)
         }
         if (unselected.contains(item.subtitle)) {
            unselected.remove(item.subtitle)
         }
      } else {
         if (selected.contains(item.subtitle)) {
            selected.remove(item.subtitle)
         }
         if (!unselected.contains(item.subtitle)) {
            unselected.add(item.subtitle)
         }
      }
      return Unit
   }
}
