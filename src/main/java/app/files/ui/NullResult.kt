package app.files.ui

import bb.l_2
import app.util2.m_2

/**
 * Ignores its argument and always returns null.
 */
object NullResult : m_2<Any?>(1), l_2<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      return null
   }
}
