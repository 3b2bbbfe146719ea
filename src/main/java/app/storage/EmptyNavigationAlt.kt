/*
 * Stateless nav-options lambda that only calls popUpTo(0) on the NavOptionsBuilder it receives.
 */
package app.storage

import kotlin.jvm.internal.Lambda

object EmptyNavigationAlt : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
