package app.files.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options block that passes its receiver to NavOptionsBuilder.popUpTo(0).
 */
val ClearStackNavigate: NavOptionsBuilder.() -> Unit =
        { popUpTo(0) }
