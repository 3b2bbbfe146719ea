package app.files.ui

import kotlin.jvm.internal.Lambda
import d0.p1_2
import t0.l0_2
import y.k1_2
import x0.*
import d0.*

private var refreshIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * Draws a fixed refresh arrow. The vector is cached in refreshIconCache, so anything that
 * writes that field changes what every RefreshIcon draws.
 */
internal object RefreshIcon : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as d0.h_2
      // Skip when the inputs are unchanged and the composer allows skipping.
      if (((p2 as Number).toInt() and 0xb) == 2 && composer.j()) {
         composer.B()
      } else {
         // The vector is built once and then cached.
         var refreshIcon = refreshIconCache
         // The path below runs only while the slot is null. Edits to it have no effect after the
         // first draw in a process.
         if (refreshIcon == null) {
            val builder = x0.c_2.a_2("Filled.Refresh")
            val fill = l0_2(t0.q_2.b)
            val path = p1_2(1)
            path.j(17.65F, 6.35F)
            path.d(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F)
            path.e(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F)
            path.k(3.57F, 8.0F, 7.99F, 8.0F)
            path.e(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F)
            path.g(-2.08F)
            path.e(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F)
            path.e(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F)
            path.k(2.69F, -6.0F, 6.0F, -6.0F)
            path.e(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F)
            path.h(13.0F, 11.0F)
            path.g(7.0F)
            path.n(4.0F)
            path.i(-2.35F, 2.35F)
            path.c()
            x0.c_2.a_2.c(builder, path.a, 0, fill)
            refreshIcon = builder.d()
            refreshIconCache = refreshIcon
         }

         val icon = refreshIcon
         val contentDescription = "Refresh"
         val modifier = null
         val tint = t0.q_2.d
         k1_2.b(icon, contentDescription, modifier, tint, composer, 3120, 4)
      }
      return Unit
   }
}
