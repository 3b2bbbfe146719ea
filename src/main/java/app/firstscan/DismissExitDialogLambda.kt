package app.firstscan

class DismissExitDialogLambda(
    @JvmField val exitDialogState: d0.i1_2<Boolean>
) : cb.m_2(0), bb.a_2<Unit> {
    override fun invoke() {
        // Only ever writes false; nothing here turns it back on.
        exitDialogState.value = false
    }
}
