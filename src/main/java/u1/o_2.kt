package u1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

/** A FontWeight argument, null for none; `o_2.g` is FontWeight.Bold. */
class o_2(@JvmField val a: ComposeFontWeight?) {
    companion object { @JvmField val g = ComposeFontWeight.Bold }
}

/** A FontStyle argument, null for none. */
class m_2(val a: FontStyle?)

/** A FontFamily argument, null for none. */
class f_2(@JvmField val a: FontFamily?)
