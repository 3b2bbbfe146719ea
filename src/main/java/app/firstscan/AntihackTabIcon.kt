/*
 * Supplies the antihack tab's icon. It assembles a vector named "Outlined.AdminPanelSettings" from
 * three filled node groups and passes it to k1_2.b with a tint chosen from the shared selectedTab.
 * The vector is assembled only on the first call that reaches the else branch; after that, every
 * call reuses it.
 */
package app.firstscan

import d0.h_2
import d0.p1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import y.k1_2
import x0.*
import d0.*

private var adminPanelSettingsIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * selectedTab is the same Ref.ObjectRef that HomeBottomBarContent hands to AntihackTabNavigator,
 * so a value written through one is seen by the other.
 */
class AntihackTabIcon(
    val selectedTab: Ref.ObjectRef<String>
) : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        // When changed masked by 0xb equals 2 and composer.j() returns true, only composer.B()
        // runs, and the icon is neither built nor passed on.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.B()
        } else {
            // The vector is stored in adminPanelSettingsIconCache on first use, and every later call and every instance
            // reuses it.
            var icon: x0.c_2? = adminPanelSettingsIconCache
            // Build the icon once and cache it
            if (icon == null) {
                // Three node groups are added to this builder in order, each with its own t0.l0_2
                // fill made from t0.q_2.b and the same argument 1. The first group is a hand-built
                // list of x0.e_2 nodes, and the other two come from the node list a of a p1_2 path
                // object.
                val builder = x0.c_2.a_2("Outlined.AdminPanelSettings")
                val black: Long = t0.q_2.b
                val fill = t0.l0_2(black)
                val nodes = ArrayList<x0.e_2>()
                nodes.add(x0.e_2.f_2(17.0f, 15.5f))
                nodes.add(x0.e_2.n_2(-1.12f, 0.0f))
                nodes.add(x0.e_2.j_2(1.12f, 1.12f, 0.0f, true, true, 2.24f, 0.0f))
                nodes.add(x0.e_2.j_2(1.12f, 1.12f, 0.0f, true, true, -2.24f, 0.0f))
                x0.c_2.a_2.c(builder, nodes, 1, fill)
                val secondFill = t0.l0_2(black)
                // Each p1_2 path is closed with c() before its node list is handed to the builder;
                // the third path closes three separate subpaths this way.
                val secondPath = p1_2(1)
                secondPath.j(17.0f, 17.5f)
                secondPath.e(-0.73f, 0.0f, -2.19f, 0.36f, -2.24f, 1.08f)
                secondPath.e(0.5f, 0.71f, 1.32f, 1.17f, 2.24f, 1.17f)
                secondPath.k(1.74f, -0.46f, 2.24f, -1.17f)
                secondPath.d(19.19f, 17.86f, 17.73f, 17.5f, 17.0f, 17.5f)
                secondPath.c()
                x0.c_2.a_2.c(builder, secondPath.a, 1, secondFill)
                val thirdFill = t0.l0_2(black)
                val thirdPath = p1_2(1)
                thirdPath.j(18.0f, 11.09f)
                thirdPath.n(6.27f)
                thirdPath.h(10.5f, 3.0f)
                thirdPath.h(3.0f, 6.27f)
                thirdPath.o(4.91f)
                thirdPath.e(0.0f, 4.54f, 3.2f, 8.79f, 7.5f, 9.82f)
                thirdPath.e(0.55f, -0.13f, 1.08f, -0.32f, 1.6f, -0.55f)
                thirdPath.d(13.18f, 21.99f, 14.97f, 23.0f, 17.0f, 23.0f)
                thirdPath.e(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
                thirdPath.d(23.0f, 14.03f, 20.84f, 11.57f, 18.0f, 11.09f)
                thirdPath.c()
                thirdPath.j(11.0f, 17.0f)
                thirdPath.e(0.0f, 0.56f, 0.08f, 1.11f, 0.23f, 1.62f)
                thirdPath.e(-0.24f, 0.11f, -0.48f, 0.22f, -0.73f, 0.3f)
                thirdPath.e(-3.17f, -1.0f, -5.5f, -4.24f, -5.5f, -7.74f)
                thirdPath.o(-3.6f)
                thirdPath.i(5.5f, -2.4f)
                thirdPath.i(5.5f, 2.4f)
                thirdPath.o(3.51f)
                thirdPath.d(13.16f, 11.57f, 11.0f, 14.03f, 11.0f, 17.0f)
                thirdPath.c()
                thirdPath.j(17.0f, 21.0f)
                thirdPath.e(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
                thirdPath.e(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                thirdPath.k(4.0f, 1.79f, 4.0f, 4.0f)
                thirdPath.d(21.0f, 19.21f, 19.21f, 21.0f, 17.0f, 21.0f)
                thirdPath.c()
                x0.c_2.a_2.c(builder, thirdPath.a, 1, thirdFill)
                icon = builder.d()
                adminPanelSettingsIconCache = icon
            }
            // selectedTab.element is read on every call rather than at construction. The color
            // from cb.j_2.c(4282434815L) is used only while it holds "antihack_tab", and t0.q_2.d
            // is used for any other value, including null.
            k1_2.b(
                icon, null, null,
                if (selectedTab.element == "antihack_tab") cb.j_2.c(4282434815L) else t0.q_2.d,
                composer, 48, 4
            )
        }
    }
}
