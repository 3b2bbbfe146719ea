package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton that only calls popUpTo(0) on the builder.
 */
object ProtectProcessNavigation : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(builder: e3.a0_2) {
        builder.popUpTo(0)
    }
}
