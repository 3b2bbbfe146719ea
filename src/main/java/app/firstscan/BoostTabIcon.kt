/*
 * Compose content lambda, given arity 2 through Lambda, that draws the boost tab's bolt icon. Each
 * call either skips when the change mask and composer show nothing to redo, or takes the vector
 * from the static field mb.c0_2.d and builds it on first use. It then hands the vector to y.k1_2.b
 * with a tint chosen from selectedRoute. The cached vector is shared by every instance, while
 * selectedRoute.element is read fresh on each call.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x0.*

class BoostTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build the vector once and cache it
            val icon = mb.c0_2.d ?: run {
                val builder = x0.c_2.a_2("Rounded.Bolt")
                val brush = t0.l0_2(t0.q_2.b)
                val path = d0.p1_2(1)
                
                path.j(10.67f, 21.0f)
                path.h(10.67f, 21.0f)
                path.e(-0.35f, 0.0f, -0.62f, -0.31f, -0.57f, -0.66f)
                path.h(11.0f, 14.0f)
                path.f(7.5f)
                path.e(-0.88f, 0.0f, -0.33f, -0.75f, -0.31f, -0.78f)
                path.e(1.26f, -2.23f, 3.15f, -5.53f, 5.65f, -9.93f)
                path.e(0.1f, -0.18f, 0.3f, -0.29f, 0.5f, -0.29f)
                path.g(0.0f)
                path.e(0.35f, 0.0f, 0.62f, 0.31f, 0.57f, 0.66f)
                path.h(13.01f, 10.0f)
                path.g(3.51f)
                path.e(0.4f, 0.0f, 0.62f, 0.19f, 0.4f, 0.66f)
                path.e(-3.29f, 5.74f, -5.2f, 9.09f, -5.75f, 10.05f)
                path.d(11.07f, 20.89f, 10.88f, 21.0f, 10.67f, 21.0f)
                path.c()
                
                x0.c_2.a_2.c(builder, path.a, 0, brush)
                // The built vector is both returned from run as icon and stored, so later calls
                // from any instance reuse it instead of replaying the path.
                builder.d().also { mb.c0_2.d = it }
            }

            y.k1_2.b(
                icon,
                null,
                null,
                if (selectedRoute.element == "boost_tab") {
                    cb.j_2.c(4282434815L)
                } else {
                    t0.q_2.d
                },
                composer,
                48,
                4
            )
        }
    }
}
