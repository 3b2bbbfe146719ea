package app.files.ui

import kotlin.Function1

/**
 * Options block for navigator?.i; it only forwards to e3.a0_2.a.
 */
object NavigateOptionsBuilderAlt : Function1<e3.a0_2, Unit> {
    override fun invoke(context: e3.a0_2) {
        context.popUpTo(0)
    }
}
