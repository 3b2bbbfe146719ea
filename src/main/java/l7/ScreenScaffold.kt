package l7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The tabs' scaffold (app.layout.ScreenScaffold) as compiled-form code calls it, with the composer by hand. */
object ScreenScaffold {
    fun Show(placement: String, content: (Composer, Int) -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.layout.ScreenScaffold(placement, content as @Composable () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
