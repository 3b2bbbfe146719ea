package app.files.ui

import kotlin.jvm.internal.Lambda
import e3.a0_2

internal object NavigateOptionsThird : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as a0_2
      // The body matches the other NavigateOptions objects. The argument must be an a0_2.
      popup.popUpTo(0)
      return Unit
   }
}
