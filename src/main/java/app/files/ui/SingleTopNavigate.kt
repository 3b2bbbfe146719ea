/*
 * Navigation options function calling popUpTo(0) on the given builder.
 */
package app.files.ui

import androidx.navigation.NavOptionsBuilder

object SingleTopNavigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
