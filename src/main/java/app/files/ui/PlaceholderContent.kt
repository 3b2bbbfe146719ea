package app.files.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import kotlin.jvm.internal.Lambda
import y.k1_2
import d0.*

/**
 * Unlike the other icons, the vector comes from Icons.Filled.Close with no local cache here. It is drawn
 * with no description, tint 0L and flags 48 and 12.
 */
internal object PlaceholderContent : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as d0.h_2
      // Skip when the inputs are unchanged and the composer allows skipping.
      if (((p2 as Number).toInt() and 0xb) == 2 && composer.j()) {
         composer.B()
      } else {
         val closeIcon = Icons.Filled.Close
         val tint = 0L
         val contentDescription = null
         val modifier = null
         k1_2.b(closeIcon, contentDescription, modifier, tint, composer, 48, 12)
      }
      return Unit
   }
}
