package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Identical body to EmptyNavigation; one shared instance with no state between calls.
 */
object EmptyNavigationAlt : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(builder: e3.a0_2) {
        builder.popUpTo(0)
    }
}
