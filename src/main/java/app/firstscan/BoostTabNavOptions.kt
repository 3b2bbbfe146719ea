/*
 * Options lambda for boost_tab navigation; it calls popUpTo with destination id 0 on the builder.
 */
package app.firstscan

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object BoostTabNavOptions : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.popUpTo(0)
    }
}
