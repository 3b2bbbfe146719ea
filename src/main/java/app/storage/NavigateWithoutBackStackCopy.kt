package app.storage

import androidx.navigation.NavOptionsBuilder

/**
 * Options block for navigate. It only calls popUpTo(0) on the builder.
 */
internal object NavigateWithoutBackStackCopy : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0)
    }
}
