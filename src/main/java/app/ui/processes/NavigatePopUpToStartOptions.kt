package app.ui.processes

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation option block that calls popUpTo with destination id 0, like
 * NavigateClearBackStackOptions.
 */
internal object NavigatePopUpToStartOptions : ((NavOptionsBuilder) -> Unit) {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0)
    }
}
