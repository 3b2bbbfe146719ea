package app.storage

import kotlin.jvm.internal.Lambda

object NavigateAction : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(builder: Any?): Any {

        // Any argument other than e3.a0_2 throws ClassCastException.
        (builder as e3.a0_2).popUpTo(0)


        return Unit
    }
}
