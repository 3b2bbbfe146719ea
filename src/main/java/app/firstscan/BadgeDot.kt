/*
 * Draws a small circular badge inside a modifier the caller supplies, by building a parameterless
 * composable lambda and running it directly with the caller's composer.
 */
package app.firstscan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The red dot over a tab whose process is due again. */
object BadgeDot {
    fun render(modifier: Modifier, composer: Composer, changed: Int) {
        val dot: @Composable () -> Unit = {
            Box(modifier, contentAlignment = Alignment.Center) {
                // The 10dp dot is centred in the outer Box, and that Box carries the caller's
                // modifier for placement.
                Box(Modifier.size(10.dp).clip(CircleShape).background(Color(0xFFE6634E)))
            }
        }
        // At runtime a parameterless @Composable lambda is a (Composer, Int) -> Unit function, so
        // this cast lets it run with the given composer; the incoming changed flags are dropped
        // and 0 is passed.
        @Suppress("UNCHECKED_CAST")
        (dot as (Composer, Int) -> Unit)(composer, 0)
    }
}
