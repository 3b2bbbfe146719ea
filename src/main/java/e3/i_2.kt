package e3

/**
 * NavOptionsBuilder. Its static `a(b)` (popUpTo$default(b, 0)) is written `b.popUpTo(0)` at the call sites: the real
 * builder reaches these option blocks (from Java callers and NavController.navigate), so the type must be the real
 * one, and Kotlin gives a typealias no statics.
 */
typealias a0_2 = androidx.navigation.NavOptionsBuilder

/** navigate(route, builder) (callers add `import e3.*`). */
fun androidx.navigation.NavController.i(route: String, builder: androidx.navigation.NavOptionsBuilder.() -> Unit) =
    navigate(route, builder)

/** popUpTo(0), as `a()` inside an options block (callers add `import e3.*`). */
fun androidx.navigation.NavOptionsBuilder.a() = popUpTo(0)
