/*
 * Composes one list row for the item at the given index. The row is an outer column holding an
 * inner row, with the icon, a column of three texts and a checkbox, followed by one more element
 * below it. Checkbox state lives in a remembered MutableState per row. SelectionToggle writes each
 * change to that state and to the selectedSet and unselectedSet lists shared with the caller. The
 * composer calls form nested open and close groups, so an added or removed node needs its matching
 * open and close sequences.
 */
package app.files.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.b1_2
import androidx.compose.ui.platform.r2_2
import kotlin.jvm.internal.Lambda
import mb.c0_2
import o.m1_2
import r.q0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import y.e0_2
import y.m4_2
import d0.*

internal class ItemListContent(val items: List<ItemData>, val selectedSet: androidx.compose.runtime.snapshots.SnapshotStateList<String>, val unselectedSet: androidx.compose.runtime.snapshots.SnapshotStateList<String>) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
   // p1 is the lazy item scope, p2 the index into items, p3 the composer and p4 the caller's
   // change flags.
   override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
      val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
      val index = (p2 as Number).toInt()
      val composer = p3 as d0.h_2
      val changed = (p4 as Number).toInt()
      var dirty = changed
      // When the caller leaves the scope bits (0xe) empty, they are filled with 4 or 2 from
      // composer.H(scope); the index bits (0x70) get 32 or 16 the same way from composer.d(index).
      if ((changed and 0xe) == 0) {
         dirty = (if (composer.H(scope)) 4 else 2) or changed
      }
      if ((changed and 0x70) == 0) {
         dirty = dirty or (if (composer.d(index)) 32 else 16)
      }
      // Skip when the inputs are unchanged and the composer allows skipping.
      if ((dirty and 0x2db) == 146 && composer.j()) {
         composer.B()
      } else {
         // index must lie within items, or List.get throws IndexOutOfBoundsException.
         val item = items.get(index)

         // Remembered checkbox state, initially checked.
         composer.t(-492369756)
         var remembered = composer.u()
         // A new state is created and stored only while the slot still holds the marker
         // d0.h_2.a_2.a, so the same MutableState object survives recompositions of this row.
         if (remembered === d0.h_2.a_2.a) {
            remembered = a0.b_2.h0(true)
            composer.o(remembered)
         }
         composer.F()
         @Suppress("UNCHECKED_CAST")
         val checked = remembered as androidx.compose.runtime.MutableState<Boolean>

         val modifier = androidx.compose.ui.Modifier
         val outerModifier = cb.j_2.C0(modifier.fillMaxWidth(), 15.0F, 0.0F, 2)

         // Outer column node.
         composer.t(-483455358)
         val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
         val horizontalAlignment = androidx.compose.ui.Alignment.Start
         val columnPolicy = r.k_2.a(verticalArrangement, horizontalAlignment, composer)
         composer.t(-1323940314)
         val densityLocal = b1_2.e_4
         val density = composer.A(densityLocal) as Density
         val layoutDirectionLocal = b1_2.k_3
         val layoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
         val viewConfigurationLocal = b1_2.o_3
         val viewConfiguration = composer.A(viewConfigurationLocal) as r2_2
         val nodeFactory = j1.f_2.a_2.b_4
         val columnContent = c0_2.N(outerModifier)
         // Each of the three nested nodes repeats this pattern: read the policy and the three
         // locals, guard on composer.k(), then call G with nodeFactory when f() is true and n()
         // otherwise.
         if (composer.k() !is d0.d_2) {
            c0_2.J()
            throw NullPointerException()
         }
         composer.y()
         if (composer.f()) {
            composer.G(nodeFactory)
         } else {
            composer.n()
         }
         composer.z()
         val setMeasurePolicy = j1.f_2.a_2.e_4
         a0.b_2.r0(composer, columnPolicy, setMeasurePolicy)
         val setDensity = j1.f_2.a_2.d_4
         a0.b_2.r0(composer, density, setDensity)
         val setLayoutDirection = j1.f_2.a_2.f
         a0.b_2.r0(composer, layoutDirection, setLayoutDirection)
         val setViewConfiguration = j1.f_2.a_2.g
         com.applovin.impl.mediation.b.b.d_2.g(0, columnContent, androidx.appcompat.widget.k_2.c(composer, viewConfiguration, setViewConfiguration, composer), composer,
               2058660585, -1163856341)

         // Row node holding the image, the texts and the checkbox.
         val centerVertically = androidx.compose.ui.Alignment.CenterVertically
         composer.t(693286680)
         val rowPolicy = q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer)
         composer.t(-1323940314)
         val rowDensity = composer.A(densityLocal) as Density
         val rowLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
         val rowViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
         val rowContent = c0_2.N(modifier)
         if (composer.k() !is d0.d_2) {
            c0_2.J()
            throw NullPointerException()
         }
         composer.y()
         if (composer.f()) {
            composer.G(nodeFactory)
         } else {
            composer.n()
         }
         com.applovin.impl.mediation.b.b.d_2.g(0, rowContent,
               androidx.appcompat.widget.k_2.e(composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration, composer), composer,
               2058660585, -678309503)
         // The icon must be non-null here, or the !! throws NullPointerException; it is laid out
         // 50 dp wide.
         m1_2.b(item.icon!!, modifier.width(50.0F.dp), composer)

         // Column node with the texts.
         val spacing = 10.0F
         val textModifier = cb.j_2.E0(modifier, spacing, 0.0F, 0.0F, 0.0F, 14)
         val textPolicy = b.a_2.o(composer, -483455358, verticalArrangement, horizontalAlignment, composer, -1323940314)
         val textDensity = composer.A(densityLocal) as Density
         val textLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
         val textViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
         val textContent = c0_2.N(textModifier)
         if (composer.k() !is d0.d_2) {
            c0_2.J()
            throw NullPointerException()
         }
         composer.y()
         if (composer.f()) {
            composer.G(nodeFactory)
         } else {
            composer.n()
         }
         com.applovin.impl.mediation.b.b.d_2.g(0, textContent,
               androidx.appcompat.widget.k_2.e(composer, composer, textPolicy, setMeasurePolicy, composer, textDensity, setDensity, composer, textLayoutDirection, setLayoutDirection, composer, textViewConfiguration, setViewConfiguration, composer), composer,
               2058660585, -1163856341)
         val textColor = t0.q_2.d
         m4_2.c(item.title, modifier.width(200.0F.dp), textColor, a0.d_2.c0(16), null, u1.o_2.g, null, 0L, null, null, 0L, 2,
               false, 1, null, null, composer, 200112, 3120, 55248)
         // This text and the next take no field of item, so every row shows the same strings; this
         // one adds the fixed suffix " 14%".
         m4_2.c(cb.j_2.M0(2131821073, composer) + " 14%", null, t0.q_2.e, a0.d_2.c0(14), null, null, null, 0L, null,
               null, 0L, 0, false, 1, null, null, composer, 3456, 3072, 57330)
         m4_2.c(cb.j_2.M0(2131820906, composer), null, textColor, a0.d_2.c0(14), null, null, null, 0L, null, null, 0L, 0, false, 1,
               null, null, composer, 3456, 3072, 57330)
         // This five-call block closes the text column. The same block after the checkbox closes
         // the row, and the last one closes the outer column, so the three must stay nested in
         // this order.
         composer.F()
         composer.F()
         composer.p()
         composer.F()
         composer.F()

         a0.d_2.k(cb.k_2.u(modifier, 1.0F), composer, 0)
         // The checkbox shows checked.value, and each change goes to a new SelectionToggle bound
         // to this row's state, item and the two shared lists.
         y.p_2.a(checked.value, SelectionToggle(selectedSet, item, unselectedSet, checked), null, false, null,
               a0.a_2.f(cb.j_2.c(4282434815L), cb.j_2.c(4282434815L), composer, 28), composer, 0, 28)
         composer.F()
         composer.F()
         composer.p()
         composer.F()
         composer.F()

         // Emitted after the row is closed, so it is a child of the outer column and sits below
         // the row.
         e0_2.a(cb.j_2.C0(modifier, 0.0F, spacing, 1), cb.j_2.c(4281414717L), 1.0F, 0.0F, composer, 438, 8)
         composer.F()
         composer.F()
         composer.p()
         composer.F()
         composer.F()
      }
      return Unit
   }
}
