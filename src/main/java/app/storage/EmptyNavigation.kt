package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Stateless; only calls popUpTo(0) on the builder, holding nothing between calls.
 */
object EmptyNavigation : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
