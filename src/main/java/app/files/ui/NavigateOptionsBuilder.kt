/*
 * Options block for a NavOptionsBuilder lambda parameter that only calls popUpTo(0), with nothing
 * else configured.
 */
package app.files.ui

import kotlin.jvm.functions.Function1

object NavigateOptionsBuilder : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(context: androidx.navigation.NavOptionsBuilder) {
        context.popUpTo(0)
    }
}
