package o0

/** The Alignment names the source-form files read. */
object Alignment {
    /** Alignment.Center */
    val c = androidx.compose.ui.Alignment.Center
    /** Alignment.CenterVertically */
    val f = androidx.compose.ui.Alignment.CenterVertically
    /** Alignment.Start */
    val h = androidx.compose.ui.Alignment.Start
}
