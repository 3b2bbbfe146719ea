/*
 * Compose content lambda that draws the home tab icon in the same steps as BoostTabIcon, but keeps
 * its vector in a file-private cache. A call skips when nothing changed. Otherwise it takes
 * homeIconCache, or builds the Rounded.Home vector once, and passes it to y.k1_2.b with a tint
 * picked by comparing selectedRoute.element to home_tab.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x0.*

private var homeIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

class HomeTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build the vector once and cache it
            val icon = homeIconCache ?: run {
                val builder = x0.c_2.a_2("Rounded.Home")
                val brush = t0.l0_2(t0.q_2.b)
                val path = d0.p1_2(1)

                path.j(10.0f, 19.0f)
                path.o(-5.0f)
                path.g(4.0f)
                path.o(5.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.g(3.0f)
                path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.o(-7.0f)
                path.g(1.7f)
                path.e(0.46f, 0.0f, 0.68f, -0.57f, 0.33f, -0.87f)
                path.h(12.67f, 3.6f)
                path.e(-0.38f, -0.34f, -0.96f, -0.34f, -1.34f, 0.0f)
                path.i(-8.36f, 7.53f)
                path.e(-0.34f, 0.3f, -0.13f, 0.87f, 0.33f, 0.87f)
                path.f(5.0f)
                path.o(7.0f)
                path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                path.g(3.0f)
                path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.c()

                x0.c_2.a_2.c(builder, path.a, 0, brush)
                // Storing into homeIconCache here is what lets later compositions, of this or any
                // other HomeTabIcon instance, skip the path building.
                builder.d().also { homeIconCache = it }
            }

            y.k1_2.b(
                icon,
                null,
                null,
                if (selectedRoute.element == "home_tab") {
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
