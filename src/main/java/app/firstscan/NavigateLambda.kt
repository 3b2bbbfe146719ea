/*
 * Navigation option block that pops the back stack up to destination id 0.
 */
package app.firstscan

object NavigateLambda : kotlin.jvm.internal.Lambda<Unit>(1), Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(scope: androidx.navigation.NavOptionsBuilder) {
        scope.popUpTo(0)
    }
}
