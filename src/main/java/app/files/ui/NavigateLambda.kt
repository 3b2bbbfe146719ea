package app.files.ui

import androidx.navigation.NavOptionsBuilder

// Navigation options used when the screen is left with the back button
object NavigateLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        // Removes the home tab entry and everything above it before the push.
        scope.popUpTo("main_screen/home_tab") {
            inclusive = true
        }
    }
}
