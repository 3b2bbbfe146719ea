package d0

import androidx.compose.runtime.Applier

typealias d_2 = Applier<*>
