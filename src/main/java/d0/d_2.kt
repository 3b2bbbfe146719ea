package d0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias d_2 = Applier<*>
typealias x2_2 = CompositionLocal<*>
typealias w2_2<T> = State<T>
typealias i1_2<T> = MutableState<T>

/** DisposableEffectResult, whose implementations name dispose `e`. */
interface r0_2 : DisposableEffectResult {
    fun e()
    override fun dispose() = e()
}

/** A static read the shrinker left behind; nothing uses its value. */
object d0_2 { @JvmField val a_5: Any? = null }

typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** MutableState's setter by its JVM name (callers add `import d0.*`). */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }

/** State's getter by its JVM name (callers add `import d0.*`). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
