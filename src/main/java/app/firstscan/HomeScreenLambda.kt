package app.firstscan

import ads.TabItem

class HomeScreenLambda(
    @JvmField val navController: e3.w_2,
    @JvmField val items: List<TabItem>,
    @JvmField val route: String,
    @JvmField val flags: Int
) : cb.m_2(2),
    bb.p_2<d0.h_2, Int, Unit> {

    override fun invoke(composer: d0.h_2, changed: Int) {
        // Forces the lowest flag bit on: flags 0 becomes 1, 6 becomes 7.
        ProcessStatusSection(navController, items, route, composer, flags or 1)
    }
}
