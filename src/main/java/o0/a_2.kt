package o0

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        /** Alignment.Center */
        @JvmField val c = Alignment.Center
        /** Alignment.CenterVertically */
        @JvmField val f = Alignment.CenterVertically
        /** Alignment.Start */
        @JvmField val h = Alignment.Start
    }
}

object h_2 {
    object a_2 {
        /** Modifier */
        @JvmField val b: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    }
}
