package app.files.ui

import kotlin.jvm.internal.Lambda
import e3.a0_2

internal object NavigateOptionsFourth : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as a0_2
      // Casts to a0_2 before calling a0_2.a. Any other argument type throws.
      popup.popUpTo(0)
      return Unit
   }
}
