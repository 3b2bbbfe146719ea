package app.files.ui

import kotlin.Function1

/**
 * Options block for navigator?.navigate; it only forwards to NavOptionsBuilder.popUpTo(0).
 */
object NavigateOptionsBuilderAlt : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(context: androidx.navigation.NavOptionsBuilder) {
        context.popUpTo(0)
    }
}
