package app.storage

import kotlin.jvm.internal.Lambda

/**
 * Calls popUpTo(0) on the scope and sets nothing else.
 */
object NavigateLambda : Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(navigateScope: e3.a0_2) {
        navigateScope.popUpTo(0)
    }
}
