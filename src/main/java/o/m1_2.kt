package o

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

object m1_2 {
    /** Image(bitmap, contentDescription = null, modifier) */
    fun b(bitmap: ImageBitmap, modifier: Modifier, composer: Composer) {
        val body: @Composable () -> Unit = { Image(bitmap, null, modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
