/*
 * Argument holders for an optional TextAlign or TextDecoration; h_2's companion a() supplies
 * TextAlign.Start as a ready value.
 */
package a2

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** A TextAlign argument, null for none. */
class h_2(val a: TextAlign?) {
    companion object {
        /** TextAlign.Start */
        fun a() = TextAlign.Start
    }
}

/** A TextDecoration argument, null for none. */
class i_2(@JvmField val a: TextDecoration?)
