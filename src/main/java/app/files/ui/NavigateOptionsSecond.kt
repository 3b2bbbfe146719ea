package app.files.ui

import kotlin.jvm.internal.Lambda
import e3.a0_2

internal object NavigateOptionsSecond : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as a0_2
      // The body matches NavigateOptionsFirst. A non-a0_2 argument fails the cast.
      popup.popUpTo(0)
      return Unit
   }
}
