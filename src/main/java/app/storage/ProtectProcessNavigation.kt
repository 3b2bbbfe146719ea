package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton that only calls popUpTo(0) on the builder.
 */
object ProtectProcessNavigation : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
