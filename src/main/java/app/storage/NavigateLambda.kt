package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Passes the scope straight to e3.a0_2.a and sets nothing else.
 */
object NavigateLambda : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(navigateScope: e3.a0_2) {
        navigateScope.popUpTo(0)
    }
}
