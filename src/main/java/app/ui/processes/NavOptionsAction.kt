/*
 * Used as a navigate options lambda; it applies popUpTo with destination id 0.
 */
package app.ui.processes

import androidx.navigation.NavOptionsBuilder

object NavOptionsAction: (NavOptionsBuilder) -> Unit{
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }

}
