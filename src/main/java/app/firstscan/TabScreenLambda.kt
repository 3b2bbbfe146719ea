package app.firstscan

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TabScreenLambda(
    private val navController: e3.w_2,
    private val navigator: e3.i_2,
    private val route: String,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of flags is forced on, so 4 becomes 5 and 5 stays 5. The incoming changed
        // value is ignored.
        TabScreen(navController, navigator, route, composer, flags or 1)
    }
}
