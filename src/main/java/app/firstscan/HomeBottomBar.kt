/*
 * Lays out the home screen's bottom bar as a row of tab slots. Each slot is a centered layout node
 * holding a j1_2.a call that gets a navigator, an enabled flag and an icon lambda, plus an
 * optional BadgeDot, and a weighted a0.d_2.k call sits between slots. All slots share the one
 * selectedTab reference: it decides which slot gets enabled = false, and it is passed to every
 * icon and navigator so they read it when they run. AppConfig.startRoute picks the tab set: with
 * "f" the slots are home, boost, storage, protect and battery, and otherwise they are home,
 * storage, protect and antihack. Each slot repeats the same run of composer calls around its
 * content, so a slot is added or removed by copying or deleting its whole block, including its
 * trailing composer.F() and composer.p() calls.
 */
package app.firstscan

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import ads.AppConfig
import androidx.compose.ui.platform.b1_2
import androidx.compose.ui.platform.r2_2
import d0.h_2
import androidx.compose.runtime.CompositionLocal
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import y.j1_2
import d0.*

class HomeBottomBarContent(
    val selectedTab: Ref.ObjectRef<String>,
    val navController: NavHostController,
    val showBoostBadge: Boolean,
    val showStorageBadge: Boolean,
    val showProtectBadge: Boolean,
    val showBatteryBadge: Boolean,
    val showAntihackBadge: Boolean
) : Lambda<Unit>(3), Function3<RowScope, h_2, Int, Unit> {

    // The RowScope comes from the caller and is needed only for the weight modifiers passed to
    // a0.d_2.k after each slot but the last.
    override fun invoke(scope: RowScope, composer: h_2, changed: Int) {
        // When changed has no bits inside 0xe, a bit for scope is or-ed in from composer.H(scope):
        // 4 if it returns true, 2 otherwise. For example, changed = 0 with H false gives dirty =
        // 2, and 2 and 0x5b = 2, so the body runs. Changed = 16 with H false gives dirty = 18,
        // which can take the skip branch.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.H(scope)) 4 else 2) else changed
        // The body is skipped, with only composer.B() called, only when dirty masked by 0x5b is
        // exactly 18 and composer.j() also returns true.
        if ((dirty and 0x5b) == 18 && composer.j()) {
            composer.B()
        } else {
            val alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
            val modifier = androidx.compose.ui.Modifier
            // edgePadding (20) is passed to cb.j_2.E0 for the first and last slot modifiers, and
            // as the first badge offset of the storage and protect slots. The boost badge uses its
            // own 15f, and the battery and antihack badges use 0.
            val edgePadding = 20f

            // Home tab
            composer.t(733328855)
            // The home and storage slots build their measure policy here and call composer.t with
            // -1323940314 separately. Every other slot gets its policy from
            // androidx.fragment.app.n_2.b, which receives both group keys and the same alignment
            // and false.
            val homeMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy = r.e_2.c(alignment, false, composer)
            composer.t(-1323940314)
            // These three CompositionLocal keys are reused by every slot, but each slot reads
            // density, layout direction and view configuration again through composer.A instead of
            // sharing the home slot's values.
            val densityLocal: CompositionLocal<*> = b1_2.e_4
            val homeDensity = composer.A(densityLocal) as Density
            val layoutDirectionLocal: CompositionLocal<*> = b1_2.k_3
            val homeLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
            val viewConfigurationLocal: CompositionLocal<*> = b1_2.o_3
            val homeViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
            // nodeConstructor and the four setters taken below from j1.f_2.a_2 are looked up once
            // and shared by all later slots.
            val nodeConstructor = j1.f_2.a_2.b_4
            val homeContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
            // Every slot repeats this guard: when composer.k() is not a d0.d_2, mb.c0_2.J() is
            // called and a NullPointerException is thrown before anything is emitted for that
            // slot.
            if (composer.k() !is d0.d_2) {
                mb.c0_2.J()
                throw NullPointerException()
            }
            composer.y()
            // The result of composer.f() alone picks whether nodeConstructor goes to composer.G or
            // composer.n() is called instead; every slot makes the same choice.
            if (composer.f()) {
                composer.G(nodeConstructor)
            } else {
                composer.n()
            }
            composer.z()
            val setMeasurePolicy = j1.f_2.a_2.e_4
            // Home applies measure policy, density and layout direction one by one through
            // a0.b_2.r0, and the view configuration through k_2.c. Every later slot passes all
            // four, in the same order, in one call to k_2.e.
            a0.b_2.r0(composer, homeMeasurePolicy, setMeasurePolicy)
            val setDensity = j1.f_2.a_2.d_4
            a0.b_2.r0(composer, homeDensity, setDensity)
            val setLayoutDirection = j1.f_2.a_2.f
            a0.b_2.r0(composer, homeLayoutDirection, setLayoutDirection)
            val setViewConfiguration = j1.f_2.a_2.g
            com.applovin.impl.mediation.b.b.d_2.g(
                0, homeContent,
                androidx.appcompat.widget.k_2.c(composer, homeViewConfiguration, setViewConfiguration, composer),
                composer, 2058660585, -2137368960
            )
            // The home icon is scaled by 1.8 on both axes, while every other slot uses 1.6.
            val homeScale = mb.c0_2.V(modifier, 1.8f, 1.8f)
            val homeModifier = cb.j_2.E0(homeScale, edgePadding, 0.0f, 0.0f, 0.0f, 14)
            // The enabled flag passed to j1_2.a is false only for the selected tab's slot. For
            // example, with selectedTab holding "home_tab", homeEnabled is false and the other
            // slots get true.
            val homeEnabled = selectedTab.element != "home_tab"
            // HomeTabNavigator and HomeTabIcon hold the shared reference, not a copy of its
            // current string, so they see later changes to selectedTab.element.
            j1_2.a(
                HomeTabNavigator(selectedTab, navController), homeModifier, homeEnabled, null,
                cb.j_2.G(composer, -1111194460, HomeTabIcon(selectedTab)), composer, 24624, 8
            )
            composer.F()
            composer.F()
            composer.p()
            composer.F()
            composer.F()
            // a0.d_2.k receives a weight of 1.0 with fill true from the RowScope. This call
            // follows every slot except the last one, so all gaps get the same weight.
            a0.d_2.k(with(scope) { modifier.weight(1.0f, true) }, composer, 0)

            // Boost tab, only in mode "f"
            composer.t(-1013196760)
            // With startRoute equal to "f", the boost slot is emitted. With any other value,
            // nothing is emitted between composer.t(-1013196760) and the composer.F() that ends
            // this block.
            if (AppConfig.startRoute == "f") {
                val boostMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy =
                    androidx.fragment.app.n_2.b(composer, 733328855, alignment, false, composer, -1323940314)
                val boostDensity = composer.A(densityLocal) as Density
                val boostLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
                val boostViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
                val boostContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
                if (composer.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer.y()
                if (composer.f()) {
                    composer.G(nodeConstructor)
                } else {
                    composer.n()
                }
                com.applovin.impl.mediation.b.b.d_2.g(
                    0, boostContent,
                    androidx.appcompat.widget.k_2.e(
                        composer, composer, boostMeasurePolicy, setMeasurePolicy, composer, boostDensity, setDensity,
                        composer, boostLayoutDirection, setLayoutDirection, composer, boostViewConfiguration,
                        setViewConfiguration, composer
                    ),
                    composer, 2058660585, -2137368960
                )
                val boostModifier = mb.c0_2.V(modifier, 1.6f, 1.6f)
                val boostEnabled = selectedTab.element != "boost_tab"
                j1_2.a(
                    BoostTabNavigator(selectedTab, navController), boostModifier, boostEnabled, null,
                    cb.j_2.G(composer, -342019649, BoostTabIcon(selectedTab)), composer, 24624, 8
                )
                // The boost badge sits inside its own composer.t group, whose composer.F() comes
                // right after the if, so the group is opened and closed whether or not the badge
                // is shown.
                composer.t(-1013196310)
                if (showBoostBadge) {
                    val badgeSize = modifier.size(30f.dp)
                    val badgeOffset = 15f
                    // BadgeDot.render gets a 30 dp modifier that a0.d_2.p0 offsets by (15, -15)
                    // for this slot.
                    BadgeDot.render(a0.d_2.p0(badgeSize, badgeOffset, -badgeOffset), composer, 0)
                }
                composer.F()
                composer.F()
                composer.F()
                composer.p()
                composer.F()
                composer.F()
                a0.d_2.k(with(scope) { modifier.weight(1.0f, true) }, composer, 0)
            }
            // This composer.F() pairs with composer.t(-1013196760) and runs on both sides of the
            // startRoute check.
            composer.F()

            // Storage tab
            composer.t(733328855)
            val storageMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy = r.e_2.c(alignment, false, composer)
            composer.t(-1323940314)
            val storageDensity = composer.A(densityLocal) as Density
            val storageLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
            val storageViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
            val storageContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
            if (composer.k() !is d0.d_2) {
                mb.c0_2.J()
                throw NullPointerException()
            }
            composer.y()
            if (composer.f()) {
                composer.G(nodeConstructor)
            } else {
                composer.n()
            }
            com.applovin.impl.mediation.b.b.d_2.g(
                0, storageContent,
                androidx.appcompat.widget.k_2.e(
                    composer, composer, storageMeasurePolicy, setMeasurePolicy, composer, storageDensity, setDensity,
                    composer, storageLayoutDirection, setLayoutDirection, composer, storageViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer, 2058660585, -2137368960
            )
            val storageModifier = mb.c0_2.V(modifier, 1.6f, 1.6f)
            val storageEnabled = selectedTab.element != "storage_tab"
            j1_2.a(
                StorageTabNavigator(selectedTab, navController), storageModifier, storageEnabled, null,
                cb.j_2.G(composer, -1245987685, StorageTabIcon(selectedTab)), composer, 24624, 8
            )
            // The storage badge uses the same 30 dp size and -15 second offset as boost, but its
            // first offset is edgePadding, 20, instead of 15.
            composer.t(-1013195632)
            if (showStorageBadge) {
                BadgeDot.render(a0.d_2.p0(modifier.size(30f.dp), edgePadding, -15f), composer, 0)
            }
            composer.F()
            composer.F()
            composer.F()
            composer.p()
            composer.F()
            composer.F()
            a0.d_2.k(with(scope) { modifier.weight(1.0f, true) }, composer, 0)

            // Protect tab
            composer.t(733328855)
            val protectMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy = r.e_2.c(alignment, false, composer)
            composer.t(-1323940314)
            val protectDensity = composer.A(densityLocal) as Density
            val protectLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
            val protectViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
            val protectContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
            if (composer.k() !is d0.d_2) {
                mb.c0_2.J()
                throw NullPointerException()
            }
            composer.y()
            if (composer.f()) {
                composer.G(nodeConstructor)
            } else {
                composer.n()
            }
            com.applovin.impl.mediation.b.b.d_2.g(
                0, protectContent,
                androidx.appcompat.widget.k_2.e(
                    composer, composer, protectMeasurePolicy, setMeasurePolicy, composer, protectDensity, setDensity,
                    composer, protectLayoutDirection, setLayoutDirection, composer, protectViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer, 2058660585, -2137368960
            )
            val protectModifier = mb.c0_2.V(modifier, 1.6f, 1.6f)
            val protectEnabled = selectedTab.element != "protect_tab"
            // Unlike the other slots, the protect slot passes ProtectTabGuardAction rather than a
            // ...TabNavigator class, with the same selectedTab and navController arguments.
            j1_2.a(
                ProtectTabGuardAction(selectedTab, navController), protectModifier, protectEnabled, null,
                cb.j_2.G(composer, 1184762780, ProtectTabIcon(selectedTab)), composer, 24624, 8
            )
            composer.t(-1013194980)
            if (showProtectBadge) {
                BadgeDot.render(a0.d_2.p0(modifier.size(30f.dp), edgePadding, -15f), composer, 0)
            }
            composer.F()
            composer.F()
            composer.F()
            composer.p()
            composer.F()
            composer.F()
            a0.d_2.k(with(scope) { modifier.weight(1.0f, true) }, composer, 0)

            // Last tab: battery in mode "f", antihack otherwise
            if (AppConfig.startRoute == "f") {
                composer.t(-1013194728)
                val batteryMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy =
                    androidx.fragment.app.n_2.b(composer, 733328855, alignment, false, composer, -1323940314)
                val batteryDensity = composer.A(densityLocal) as Density
                val batteryLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
                val batteryViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
                val batteryContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
                if (composer.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer.y()
                if (composer.f()) {
                    composer.G(nodeConstructor)
                } else {
                    composer.n()
                }
                com.applovin.impl.mediation.b.b.d_2.g(
                    0, batteryContent,
                    androidx.appcompat.widget.k_2.e(
                        composer, composer, batteryMeasurePolicy, setMeasurePolicy, composer, batteryDensity, setDensity,
                        composer, batteryLayoutDirection, setLayoutDirection, composer, batteryViewConfiguration,
                        setViewConfiguration, composer
                    ),
                    composer, 2058660585, -2137368960
                )
                // edgePadding goes in the third position with flag 11 here, whereas the home slot
                // passes it in the first position with flag 14.
                val batteryModifier = cb.j_2.E0(mb.c0_2.V(modifier, 1.6f, 1.6f), 0.0f, 0.0f, edgePadding, 0.0f, 11)
                val batteryEnabled = selectedTab.element != "battery_tab"
                j1_2.a(
                    BatteryTabNavigator(selectedTab, navController), batteryModifier, batteryEnabled, null,
                    cb.j_2.G(composer, -803369226, BatteryTabIcon(selectedTab)), composer, 24624, 8
                )
                // The battery and antihack badges, unlike the earlier ones, have no composer.t
                // group around them, and they use 0 as the first offset.
                if (showBatteryBadge) {
                    BadgeDot.render(a0.d_2.p0(modifier.size(30f.dp), 0f, -15f), composer, 0)
                }
                composer.F()
                composer.F()
                composer.p()
                composer.F()
                composer.F()
                composer.F()
            } else {
                // Mirrors the battery branch with the antihack navigator, icon, tab name and group
                // keys; its trailing composer calls come in the same order.
                composer.t(-1013193998)
                val antihackMeasurePolicy: androidx.compose.ui.layout.MeasurePolicy =
                    androidx.fragment.app.n_2.b(composer, 733328855, alignment, false, composer, -1323940314)
                val antihackDensity = composer.A(densityLocal) as Density
                val antihackLayoutDirection = composer.A(layoutDirectionLocal) as LayoutDirection
                val antihackViewConfiguration = composer.A(viewConfigurationLocal) as r2_2
                val antihackContent: androidx.compose.runtime.internal.ComposableLambda = mb.c0_2.N(modifier)
                if (composer.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer.y()
                if (composer.f()) {
                    composer.G(nodeConstructor)
                } else {
                    composer.n()
                }
                com.applovin.impl.mediation.b.b.d_2.g(
                    0, antihackContent,
                    androidx.appcompat.widget.k_2.e(
                        composer, composer, antihackMeasurePolicy, setMeasurePolicy, composer, antihackDensity, setDensity,
                        composer, antihackLayoutDirection, setLayoutDirection, composer, antihackViewConfiguration,
                        setViewConfiguration, composer
                    ),
                    composer, 2058660585, -2137368960
                )
                val antihackModifier = cb.j_2.E0(mb.c0_2.V(modifier, 1.6f, 1.6f), 0.0f, 0.0f, edgePadding, 0.0f, 11)
                // Disabled while antihack is selected; AntihackTabNavigator also ignores taps on the
                // selected tab.
                val antihackEnabled = selectedTab.element != "antihack_tab"
                j1_2.a(
                    AntihackTabNavigator(selectedTab, navController), antihackModifier, antihackEnabled, null,
                    cb.j_2.G(composer, -1141836481, AntihackTabIcon(selectedTab)), composer, 24624, 8
                )
                if (showAntihackBadge) {
                    BadgeDot.render(a0.d_2.p0(modifier.size(30f.dp), 0f, -15f), composer, 0)
                }
                composer.F()
                composer.F()
                composer.p()
                composer.F()
                composer.F()
                composer.F()
            }
        }
    }
}
