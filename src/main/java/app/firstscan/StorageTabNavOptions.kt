/*
 * Options lambda for storage_tab navigation; it calls popUpTo with destination id 0.
 */
package app.firstscan

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object StorageTabNavOptions : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.popUpTo(0)
    }
}
