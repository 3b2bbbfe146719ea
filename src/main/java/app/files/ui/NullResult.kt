/*
 * Returns null for any argument; serves as IndexedMapper's delegate.
 */
package app.files.ui

import kotlin.jvm.internal.Lambda

object NullResult : Lambda<Any?>(1), Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      return null
   }
}
