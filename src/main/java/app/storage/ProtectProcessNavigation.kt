package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton that only passes the builder unchanged to NavOptionsBuilder.popUpTo(0).
 */
object ProtectProcessNavigation : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
