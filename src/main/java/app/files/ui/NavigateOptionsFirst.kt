package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder

internal object NavigateOptionsFirst : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as NavOptionsBuilder
      // Casts the argument to NavOptionsBuilder, so any other type throws ClassCastException.
      popup.popUpTo(0)
      return Unit
   }
}
