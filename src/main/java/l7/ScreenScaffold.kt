package l7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The tabs' scaffold (app.layout.ScreenScaffold) for callers in the compiler's output form. */
object ScreenScaffold {
    fun Show(placement: String, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.layout.ScreenScaffold(placement, content as @Composable () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
