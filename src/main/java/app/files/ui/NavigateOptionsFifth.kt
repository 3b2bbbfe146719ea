package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder

internal object NavigateOptionsFifth : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val singleTop = p1 as NavOptionsBuilder
      // The argument must be a NavOptionsBuilder, or the cast throws ClassCastException.
      singleTop.popUpTo(0)
      return Unit
   }
}
