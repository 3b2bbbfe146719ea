package app.files.ui

import kotlin.jvm.internal.Lambda
import e3.a0_2

internal object NavigateOptionsFirst : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as a0_2
      // Casts the argument to a0_2, so any other type throws ClassCastException.
      popup.popUpTo(0)
      return Unit
   }
}
