package app.firstscan

class ResetEnabledLambda(
    @JvmField val enabledState: d0.i1_2<Boolean>
) : cb.m_2(0), bb.a_2<Unit> {
    override fun invoke() {
        // Only ever writes false; nothing here turns it back on.
        enabledState.value = false
    }
}
