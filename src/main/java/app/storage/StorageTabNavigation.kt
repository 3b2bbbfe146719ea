/*
 * Stateless singleton whose only effect is calling popUpTo(0) on the builder it receives.
 */
package app.storage

import kotlin.jvm.internal.Lambda

object StorageTabNavigation : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
