package app.files.ui

import kotlin.jvm.internal.Lambda
import e3.a0_2

internal object NavigateOptionsFifth : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val singleTop = p1 as a0_2
      // The argument must be an a0_2, or the cast throws ClassCastException.
      singleTop.popUpTo(0)
      return Unit
   }
}
