/*
 * Compose content lambda that draws the storage tab icon named Rounded.SdCard, built in the same
 * order as the other tab icons. It skips when nothing changed. Otherwise it reads sdCardIconCache,
 * or builds and stores the vector once, and passes it to y.k1_2.b with a tint decided by whether
 * selectedRoute.element equals storage_tab. Unlike the home and boost icons, its path holds four
 * segments, each ended by a c() call.
 */
package app.firstscan

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x0.*

private var sdCardIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

class StorageTabIcon(
    private val selectedRoute: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build the vector once and cache it
            val icon = sdCardIconCache ?: run {
                val builder = x0.c_2.a_2("Rounded.SdCard")
                val brush = t0.l0_2(t0.q_2.b)
                val path = d0.p1_2(1)
                
                path.j(18.0f, 2.0f)
                path.g(-7.17f)
                path.e(-0.53f, 0.0f, -1.04f, 0.21f, -1.42f, 0.59f)
                path.h(4.6f, 7.42f)
                path.e(-0.37f, 0.37f, -0.6f, 0.88f, -0.6f, 1.4f)
                path.h(4.0f, 20.0f)
                path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.g(12.0f)
                path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.h(20.0f, 4.0f)
                path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.c()
                // The three blocks from here repeat identical call sequences from starting points
                // (11, 8), (14, 8) and (17, 8), 3 units apart; editing one block alone breaks that
                // even spacing.
                path.j(11.0f, 8.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.h(10.0f, 5.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.k(1.0f, 0.45f, 1.0f, 1.0f)
                path.o(2.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.c()
                path.j(14.0f, 8.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.h(13.0f, 5.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.k(1.0f, 0.45f, 1.0f, 1.0f)
                path.o(2.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.c()
                path.j(17.0f, 8.0f)
                path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.h(16.0f, 5.0f)
                path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.k(1.0f, 0.45f, 1.0f, 1.0f)
                path.o(2.0f)
                path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.c()
                
                x0.c_2.a_2.c(builder, path.a, 0, brush)
                // Stored here so later calls from any StorageTabIcon reuse the vector instead of
                // rebuilding all four segments.
                builder.d().also { sdCardIconCache = it }
            }

            y.k1_2.b(
                icon,
                null,
                null,
                if (selectedRoute.element == "storage_tab") {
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
