package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Options block for navigate. It only forwards the builder to NavOptionsBuilder.popUpTo(0).
 */
internal object NavigateWithoutBackStackCopy : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0)
    }
}
