package app.files.ui

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavOptionsBuilder

internal object NavigateOptionsSecond : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as NavOptionsBuilder
      // The body matches NavigateOptionsFirst. A non-NavOptionsBuilder argument fails the cast.
      popup.popUpTo(0)
      return Unit
   }
}
