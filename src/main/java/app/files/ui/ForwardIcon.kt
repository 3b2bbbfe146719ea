/*
 * Draws a filled forward-arrow vector icon inside a composition. When the skip check fails, it
 * reads the vector from the shared field a0.d_2.o. On first use it builds the vector from a fixed
 * sequence of path calls with a single fill, then stores it back. It then passes the vector to
 * k1_2.b with the description "Forward" and a fixed tint. The cache field lives outside this
 * object, so anything that writes it changes what every ForwardIcon draws.
 */
package app.files.ui

import kotlin.jvm.internal.Lambda
import d0.p1_2
import t0.l0_2
import y.k1_2
import x0.*
import d0.*

internal object ForwardIcon : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as d0.h_2
      // Skip when the inputs are unchanged and the composer allows skipping.
      if (((p2 as Number).toInt() and 0xb) == 2 && composer.j()) {
         composer.B()
      } else {
         // The vector is built once and then cached.
         var forwardIcon = a0.d_2.o
         if (forwardIcon == null) {
            val builder = x0.c_2.a_2("Filled.ArrowForward")
            val fill = l0_2(t0.q_2.b)
            val path = p1_2(1)
            path.j(12.0F, 4.0F)
            path.i(-1.41F, 1.41F)
            path.h(16.17F, 11.0F)
            path.f(4.0F)
            path.o(2.0F)
            path.g(12.17F)
            path.i(-5.58F, 5.59F)
            path.h(12.0F, 20.0F)
            path.i(8.0F, -8.0F)
            path.c()
            x0.c_2.a_2.c(builder, path.a, 0, fill)
            forwardIcon = builder.d()
            a0.d_2.o = forwardIcon
         }

         val icon = forwardIcon
         val contentDescription = "Forward"
         val modifier = null
         val tint = t0.q_2.d
         k1_2.b(icon, contentDescription, modifier, tint, composer, 3120, 4)
      }
      return Unit
   }
}
