package app.storage

import kotlin.jvm.internal.Lambda

object NavigateAction : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(builder: Any?): Any {

        // Any argument other than a NavOptionsBuilder throws ClassCastException.
        (builder as androidx.navigation.NavOptionsBuilder).popUpTo(0)


        return Unit
    }
}
