package app.files.ui

import bb.l_2
import app.util2.m_2
import e3.a0_2

internal object NavigateOptionsSecond : m_2<Any?>(1), l_2<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val popup = p1 as a0_2
      // The body matches NavigateOptionsFirst. A non-a0_2 argument fails the cast.
      popup.popUpTo(0)
      return pa.s_2.a
   }
}
