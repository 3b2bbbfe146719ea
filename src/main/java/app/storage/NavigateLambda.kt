package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Passes the scope straight to NavOptionsBuilder.popUpTo(0) and sets nothing else.
 */
object NavigateLambda : Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(navigateScope: androidx.navigation.NavOptionsBuilder) {
        navigateScope.popUpTo(0)
    }
}
