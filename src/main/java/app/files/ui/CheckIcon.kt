package app.files.ui

import kotlin.jvm.internal.Lambda
import t0.l0_2
import y.k1_2
import x0.*
import d0.*

private var checkIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * The check shape is given as a list of path nodes instead of a p1_2 builder. Both forms are
 * passed to x0.c_2.a_2.c.
 */
internal object CheckIcon : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val composer = p1 as d0.h_2
      // Skip when the inputs are unchanged and the composer allows skipping.
      if (((p2 as Number).toInt() and 0xb) == 2 && composer.j()) {
         composer.B()
      } else {
         // The vector is built once and then cached.
         var checkIcon = checkIconCache
         // This branch runs only while checkIconCache is null. After that the stored vector is reused
         // unchanged by every composition.
         if (checkIcon == null) {
            val builder = x0.c_2.a_2("Filled.Check")
            val fill = l0_2(t0.q_2.b)
            val list = ArrayList<x0.e_2>()
            list.add(x0.e_2.f_2(9.0F, 16.17F))
            list.add(x0.e_2.e_3(4.83F, 12.0F))
            list.add(x0.e_2.m_2(-1.42F, 1.41F))
            list.add(x0.e_2.e_3(9.0F, 19.0F))
            list.add(x0.e_2.e_3(21.0F, 7.0F))
            list.add(x0.e_2.m_2(-1.41F, -1.41F))
            list.add(x0.e_2.b_2.c)
            x0.c_2.a_2.c(builder, list, 0, fill)
            checkIcon = builder.d()
            checkIconCache = checkIcon
         }

         val icon = checkIcon
         // The description names the action, "Go", not the check shape. Anything that finds this
         // icon by its description must use "Go".
         val contentDescription = "Go"
         val modifier = null
         val tint = t0.q_2.d
         k1_2.b(icon, contentDescription, modifier, tint, composer, 3120, 4)
      }
      return Unit
   }
}
