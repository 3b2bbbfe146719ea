package r

import androidx.compose.foundation.layout.Arrangement

object c_2 {
    /** Arrangement.Start */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    /** Arrangement.End */
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    /** Arrangement.Top */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.Center */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}
