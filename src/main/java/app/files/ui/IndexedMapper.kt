package app.files.ui

import bb.l_2
import app.util2.m_2

internal class IndexedMapper(val items: List<Any?>, nullResult: NullResult) : m_2<Any?>(1), l_2<Any?, Any?> {
   val delegate: l_2<Any?, Any?> = nullResult

   override fun invoke(p1: Any?): Any? {
      // An index outside items throws before the delegate runs. With NullResult the result is
      // always null.
      val element = items.get((p1 as Number).toInt())
      return delegate.invoke(element)
   }
}
