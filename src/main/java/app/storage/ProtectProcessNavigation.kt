package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton that only passes the builder unchanged to e3.a0_2.a.
 */
object ProtectProcessNavigation : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(builder: e3.a0_2) {
        builder.popUpTo(0)
    }
}
