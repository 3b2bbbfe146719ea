/*
 * Holds the top bar's menu icon content as a single ComposableLambda, obtained when the object
 * initialises from cb.j_2.H with a fixed key and MenuIconContent. MenuIconContent takes the
 * composer and the change flags. When the masked flags allow it, it passes Icons.Filled.MoreVert
 * with a 30dp size and t0.q_2.d to y.k1_2.b; otherwise it calls composer.B.
 */
package app.firstscan

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import d0.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert

object MenuIconComposables {

    @JvmField
    val menuIcon: androidx.compose.runtime.internal.ComposableLambda = cb.j_2.H(-2115332813, MenuIconContent, false)

    object MenuIconContent : kotlin.jvm.internal.Lambda<Unit>(2), Function2<d0.h_2, Int, Unit> {
        override fun invoke(composer: d0.h_2, changed: Int) {
            // Mask 0xB: changed 3 gives 3 and always emits, while changed 2 gives 2 and defers to
            // composer.j().
            if ((changed and 0xB) != 2 || !composer.j()) {
                // The icon gets a null content description.
                y.k1_2.b(
                    Icons.Filled.MoreVert,
                    null,
                    androidx.compose.ui.Modifier.size(30.dp),
                    t0.q_2.d,
                    composer,
                    3504,
                    0
                )
            } else {
                composer.B()
            }
        }
    }
}
