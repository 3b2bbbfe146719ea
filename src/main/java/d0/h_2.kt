package d0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/** Composer, and its members by their shortened names (callers add `import d0.*`). */
typealias h_2 = Composer

fun Composer.j() = skipping
fun Composer.B() = skipToGroupEnd()
fun Composer.t(key: Int) = startReplaceableGroup(key)
fun Composer.F() = endReplaceableGroup()
fun Composer.S(@Suppress("UNUSED_PARAMETER") unused: Boolean) = endReplaceableGroup()
fun Composer.h(key: Int) = startRestartGroup(key)
fun Composer.V() = endRestartGroup()
@OptIn(InternalComposeApi::class) fun Composer.A(local: CompositionLocal<*>): Any? = consume(local)
fun Composer.u() = rememberedValue()
fun Composer.c0() = rememberedValue()
fun Composer.o(value: Any?) = updateRememberedValue(value)
fun Composer.G0(value: Any?) = updateRememberedValue(value)
fun Composer.H(value: Any?) = changed(value)
fun Composer.d(value: Int) = changed(value)
fun Composer.k(): Any = applier
fun Composer.y() = startReusableNode()
fun Composer.f() = inserting
fun <T> Composer.G(factory: () -> T) = createNode(factory)
fun Composer.n() = useNode()
fun Composer.z() = disableReusing()
fun Composer.p() = endNode()

/** `d0.h_2.a_2.a`: Composer.Empty. */
val Composer.Companion.a_2 get() = ComposerEmpty
object ComposerEmpty { val a: Any = Composer.Empty }

/** `scope.d = { c, i -> .. }`: updateScope. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)
