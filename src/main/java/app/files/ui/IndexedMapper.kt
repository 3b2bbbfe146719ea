/*
 * Returns delegate's result for items[index], which with NullResult is null; an out-of-range index
 * throws.
 */
package app.files.ui

import kotlin.jvm.internal.Lambda

internal class IndexedMapper(val items: List<Any?>, nullResult: NullResult) : Lambda<Any?>(1), Function1<Any?, Any?> {
   val delegate: Function1<Any?, Any?> = nullResult

   override fun invoke(p1: Any?): Any? {
      val element = items.get((p1 as Number).toInt())
      return delegate.invoke(element)
   }
}
