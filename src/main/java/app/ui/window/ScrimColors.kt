/*
 * Supplies a transform that composites black at 0.3 alpha over an incoming packed color. For
 * example, opaque white becomes 1 × 0.7 = 0.7 in each channel, and alpha stays 0.3 + 1 × 0.7 = 1.
 */
package app.ui.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import kotlin.jvm.internal.Lambda
import t0.q_2
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object ScrimColors {
	/**
	 * Black at 0.3 alpha; ScrimColorTransform combines it with each incoming color via compositeOver.
	 */
	val scrimColor: Long = Color(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb).value.toLong()
	val lightContentTransform: (q_2) -> q_2 = ScrimColorTransform.instance

	class ScrimColorTransform : Lambda<q_2>(1), Function1<q_2, q_2> {
		companion object {
			val instance = ScrimColorTransform()
		}

		override fun invoke(color: q_2): q_2 {
			val lightColor = Color(scrimColor.toULong()).compositeOver(Color(color.a.toULong())).value.toLong()
			return q_2(lightColor)
		}
	}
}
