package app.firstscan

/**
 * Holds no state, so one shared instance serves every call.
 */
object NavigateLambda : kotlin.jvm.internal.Lambda<Unit>(1), Function1<e3.a0_2, Unit> {
    override fun invoke(scope: e3.a0_2) {
        scope.popUpTo(0)
    }
}
