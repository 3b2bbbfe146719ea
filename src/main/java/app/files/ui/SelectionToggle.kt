package app.files.ui

import bb.l_2
import app.util2.m_2
import d0.i1_2
import d0.*

/**
 * After each toggle the subtitle is in exactly one of selected and unselected. Adds happen only
 * when the entry is absent, so repeated toggles never duplicate it.
 */
internal class SelectionToggle(val selected: m0.u_2<String>, val item: ItemData, val unselected: m0.u_2<String>, val checkedState: i1_2<Boolean>) : m_2<Any?>(1), l_2<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val newValue = p1 as Boolean
      // The state is written before the sets change, so the checkbox reflects the new value even
      // if a set update throws.
      checkedState.setValue(newValue)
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
      return pa.s_2.a
   }
}
