package k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambda; `b0` is its three-argument invoke (callers add `import k0.*`). */
typealias a_2 = ComposableLambda

fun ComposableLambda.b0(p1: Any?, composer: Composer, changed: Int) = invoke(p1, composer, changed)
