/*
 * Helpers for callers that pass Compose values as plain numbers: dp offsets from any Number, a
 * Spacer run as a (Composer, Int) function on a given composer with changed 0, and TextUnit packed
 * into and out of a Long. bits and textUnit are inverses for sp and em, and Unspecified packs to
 * type 0 and comes back as Unspecified.
 */
package a0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object d_2 {
    /** n.sp, as its packed bits */
    fun c0(n: Number) = n.toFloat().sp.bits()

    /** Spacer(modifier) */
    fun k(modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** offset(x.dp, y.dp) */
    fun p0(modifier: Modifier, x: Number, y: Number) = modifier.offset(x.toFloat().dp, y.toFloat().dp)

    /** offset(x.dp, y.dp), defaults masked (bit 2: y) */
    fun q0(modifier: Modifier, x: Number, y: Number, @Suppress("UNUSED_PARAMETER") defaults: Int) = modifier.offset(x.toFloat().dp, y.toFloat().dp)

    /** The cached Filled.ArrowForward vector */
    @JvmField var o: ImageVector? = null
}

/** The packed bits a TextUnit travels as in compiled calls (type in bits 32-39, value in bits 0-31). */
fun TextUnit.bits(): Long = when {
    // The mask keeps a negative value's sign-extended bits out of the type byte: 14.sp packs as
    // 0x141600000, and -1f.sp as 0x1BF800000 rather than a Long with all high bits set.
    isSp -> 1L shl 32
    isEm -> 2L shl 32
    else -> 0L
} or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/** The TextUnit of packed bits; type 0 (a 0L placeholder too) is Unspecified. */
fun Long.textUnit(): TextUnit = when (this and (0xFFL shl 32)) {
    // toInt keeps the low 32 bits, which are the Float's raw bits, so 0x141600000 comes back as
    // 14.sp; type bytes above 2 also yield Unspecified.
    1L shl 32 -> Float.fromBits(toInt()).sp
    2L shl 32 -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}
