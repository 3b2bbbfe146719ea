/*
 * Exposes four UI composition locals as JVM static fields under short names, and r2_2 as another
 * name for ViewConfiguration.
 */
package androidx.compose.ui.platform

/** The composition locals of the UI, by their shortened names. */
object b1_2 {
    @JvmField val e_4 = LocalDensity
    @JvmField val k_3 = LocalLayoutDirection
    @JvmField val o_3 = LocalViewConfiguration
    @JvmField val h_4 = LocalFontFamilyResolver
}

typealias r2_2 = ViewConfiguration
