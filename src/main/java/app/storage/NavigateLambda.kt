package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Calls popUpTo(0) on the scope and sets nothing else.
 */
object NavigateLambda : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(navigateScope: androidx.navigation.NavOptionsBuilder) {
        navigateScope.popUpTo(0)
    }
}
