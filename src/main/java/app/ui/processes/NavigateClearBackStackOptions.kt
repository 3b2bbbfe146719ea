/*
 * Navigation option block that calls popUpTo with destination id 0 before navigating.
 */
package app.ui.processes

import androidx.navigation.NavOptionsBuilder

internal object NavigateClearBackStackOptions : ((NavOptionsBuilder) -> Unit) {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0)
    }
}
