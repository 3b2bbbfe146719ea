package d0

import androidx.compose.runtime.Applier

typealias d_2 = Applier<*>

/** A static read the shrinker left behind; nothing uses its value. */
object d0_2 { @JvmField val a_5: Any? = null }
