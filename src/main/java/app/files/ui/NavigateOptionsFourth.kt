package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder

internal object NavigateOptionsFourth : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as NavOptionsBuilder
      // Casts to NavOptionsBuilder before calling NavOptionsBuilder.popUpTo(0). Any other argument type throws.
      popup.popUpTo(0)
      return Unit
   }
}
