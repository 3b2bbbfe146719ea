/*
 * Defines two button label contents for a row, each kept in a ComposableLambda field built from a
 * label object with its own key. Both labels follow one path: they test the change mask and the
 * composer, then either render a string resource through y.m4_2.c or call composer.B() instead.
 */
package app.firstscan

import app.R
import d0.*

object ButtonComposables {

    // Created once when the object loads, from ButtonLabelOne and key -705988603.
    @JvmField
    val buttonOneComposable: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(-705988603, ButtonLabelOne, false)

    @JvmField
    val buttonTwoComposable: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(-2048870610, ButtonLabelTwo, false)

    object ButtonLabelOne : kotlin.jvm.internal.Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, changed: Int) {
            // Draws unless the masked bits equal 0x10 and composer.j() is true; for example,
            // changed 0x11 masks to 0x11, so drawing always happens.
            if ((changed and 0x51) != 0x10 || !composer.j()) {
                y.m4_2.c(
                    cb.j_2.M0(R.string.string_button_text_stop, composer),
                    null,
                    0L,
                    a0.d_2.c0(18),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    null,
                    null,
                    composer,
                    199680,
                    3072,
                    57302
                )
            } else {
                // Reached only when changed masks to 0x10 and composer.j() returns true.
                composer.B()
            }
        }
    }

    // Same path as ButtonLabelOne, but shows string_button_text_mulilate and passes 2 rather than
    // 0, with different trailing masks.
    object ButtonLabelTwo : kotlin.jvm.internal.Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, changed: Int) {
            if ((changed and 0x51) != 0x10 || !composer.j()) {
                y.m4_2.c(
                    cb.j_2.M0(R.string.string_button_text_mulilate, composer),
                    null,
                    0L,
                    a0.d_2.c0(18),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    null,
                    null,
                    composer,
                    199680,
                    3120,
                    55254
                )
            } else {
                composer.B()
            }
        }
    }
}
