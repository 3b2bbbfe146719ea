package app.firstscan

/**
 * Holds no state, so one shared instance serves every call.
 */
object NavigateLambda : cb.m_2(1), bb.l_2<e3.a0_2, Unit> {
    override fun invoke(scope: e3.a0_2) {
        scope.popUpTo(0)
    }
}
