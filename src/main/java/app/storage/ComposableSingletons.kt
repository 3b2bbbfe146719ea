/*
 * Five singleton label lambdas share one body. Each takes a receiver, a composer and an int, and
 * either calls composer.B() or produces a label and passes it to m4_2.c. To produce the label, it
 * passes the same integer constant and the composer to cb.j_2.M0 and uppercases the result. Each
 * public field wraps one of these objects through cb.j_2.H, with its own integer key and false, so
 * callers reach the lambdas as plain static fields typed as ComposableLambda. Only
 * ButtonLabelThree passes different arguments to m4_2.c.
 */
package app.storage

import java.util.Locale
import kotlin.jvm.internal.Lambda
import y.m4_2
import d0.*

object ComposableSingletons {
    // @JvmField exposes the value as a public static field with no getter; the second argument is
    // the nested object of the matching name, so field and object stay paired.
    @JvmField
    val buttonLabelOne: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(1863010767, ComposableSingletons.ButtonLabelOne, false)

    @JvmField
    val buttonLabelTwo: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(2062146570, ComposableSingletons.ButtonLabelTwo, false)

    @JvmField
    val buttonLabelThree: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(43825779, ComposableSingletons.ButtonLabelThree, false)

    @JvmField
    val buttonLabelFour: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(1947847416, ComposableSingletons.ButtonLabelFour, false)

    // This key is the only negative one of the five and is passed to cb.j_2.H unchanged.
    @JvmField
    val buttonLabelFive: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(-1604331953, ComposableSingletons.ButtonLabelFive, false)

    // Lambda<Unit>(3) declares arity three, matching the three parameters that Function3 requires
    // of invoke.
    object ButtonLabelOne : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        // The mask 0x51 keeps bits 0, 4 and 6 of overrides and equals 16 only when bit 4 is set
        // and bits 0 and 6 are clear. For example, 18 and 81 gives 16, so composer.j() is
        // consulted, while 17 and 81 gives 17 and goes to the else branch without calling
        // composer.j().
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, overrides: Int) {
            // Skip when the composer allows it and nothing changed
            if ((overrides and 0x51) == 16 && composer.j()) {
                // No label is fetched and m4_2.c is not called on this path.
                composer.B()
            } else {
                // The string is fetched on each pass through this branch rather than kept in the
                // object, so it always reflects what cb.j_2.M0 returns for this composer at that
                // moment.
                val label: String = cb.j_2.M0(2131820865, composer)
                // Locale.ROOT makes the case mapping independent of the device locale, so the same
                // label uppercases to the same string in every language setting.
                val upperCase: String = label.uppercase(Locale.ROOT)
                // Arguments are positional: the label comes first and the composer is followed by
                // three int constants, so adding or reordering any argument shifts every later
                // one.
                m4_2.c(
                    upperCase,
                    null,
                    0L,
                    a0.d_2.c0(14),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    65494
                )
            }
        }
    }

    // Same body and label constant as ButtonLabelOne, so both produce the same uppercased string.
    object ButtonLabelTwo : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, overrides: Int) {
            if ((overrides and 0x51) == 16 && composer.j()) {
                composer.B()
            } else {
                val label: String = cb.j_2.M0(2131820865, composer)
                val upperCase: String = label.uppercase(Locale.ROOT)
                m4_2.c(
                    upperCase,
                    null,
                    0L,
                    a0.d_2.c0(14),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    65494
                )
            }
        }
    }

    // Its only difference from the other four objects is in the m4_2.c call: 1 instead of 0 after
    // the false argument, and 3072 and 57302 as the last two ints.
    object ButtonLabelThree : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, overrides: Int) {
            if ((overrides and 0x51) == 16 && composer.j()) {
                composer.B()
            } else {
                val label: String = cb.j_2.M0(2131820865, composer)
                val upperCase: String = label.uppercase(Locale.ROOT)
                m4_2.c(
                    upperCase,
                    null,
                    0L,
                    a0.d_2.c0(14),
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
            }
        }
    }

    // Same body as ButtonLabelOne and ButtonLabelTwo.
    object ButtonLabelFour : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, overrides: Int) {
            if ((overrides and 0x51) == 16 && composer.j()) {
                composer.B()
            } else {
                val label: String = cb.j_2.M0(2131820865, composer)
                val upperCase: String = label.uppercase(Locale.ROOT)
                m4_2.c(
                    upperCase,
                    null,
                    0L,
                    a0.d_2.c0(14),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    65494
                )
            }
        }
    }

    // Same body as ButtonLabelOne, behind the field with the negative key.
    object ButtonLabelFive : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, d0.h_2, Int, Unit> {
        override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: d0.h_2, overrides: Int) {
            if ((overrides and 0x51) == 16 && composer.j()) {
                composer.B()
            } else {
                // All five objects share this constant, so changing it here alone makes this label
                // differ from the others.
                val label: String = cb.j_2.M0(2131820865, composer)
                val upperCase: String = label.uppercase(Locale.ROOT)
                m4_2.c(
                    upperCase,
                    null,
                    0L,
                    a0.d_2.c0(14),
                    null,
                    u1.o_2.g,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    65494
                )
            }
        }
    }
}
