package app.firstscan

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

/**
 * Both classes only call NavOptionsBuilder.popUpTo(0) on the builder, and each shares one instance from its companion.
 */
class NavigateToTab : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }

    companion object {
        val instance = NavigateToTab()
    }
}

class NavigateToAntihackTab : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }

    companion object {
        val instance = NavigateToAntihackTab()
    }
}
