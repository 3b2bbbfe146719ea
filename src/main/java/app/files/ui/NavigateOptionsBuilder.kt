package app.files.ui

import kotlin.jvm.functions.Function1

/**
 * Same body as NavigateOptionsBuilderAlt; ToolboxScreen passes the Alt object instead.
 */
object NavigateOptionsBuilder : Function1<e3.a0_2, Unit> {
    override fun invoke(context: e3.a0_2) {
        context.popUpTo(0)
    }
}
