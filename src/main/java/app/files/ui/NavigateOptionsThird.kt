package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder

internal object NavigateOptionsThird : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as NavOptionsBuilder
      // The body matches the other NavigateOptions objects. The argument must be a NavOptionsBuilder.
      popup.popUpTo(0)
      return Unit
   }
}
