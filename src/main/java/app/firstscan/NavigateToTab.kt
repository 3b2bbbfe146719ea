package app.firstscan

import e3.a0_2
import kotlin.jvm.internal.Lambda

/**
 * Both classes only call a0_2.a on the builder, and each shares one instance from its companion.
 */
class NavigateToTab : Lambda<Unit>(1), Function1<a0_2, Unit> {
    override fun invoke(builder: a0_2) {
        builder.popUpTo(0)
    }

    companion object {
        val instance = NavigateToTab()
    }
}

class NavigateToAntihackTab : Lambda<Unit>(1), Function1<a0_2, Unit> {
    override fun invoke(builder: a0_2) {
        builder.popUpTo(0)
    }

    companion object {
        val instance = NavigateToAntihackTab()
    }
}
