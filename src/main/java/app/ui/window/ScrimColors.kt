package app.ui.window

import app.util2.j_2
import kotlin.jvm.internal.Lambda
import t0.q_2
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object ScrimColors {
	/**
	 * Black at 0.3 alpha; ScrimColorTransform combines it with each incoming color via j_2.J.
	 */
	val scrimColor: Long = j_2.b(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)
	val lightContentTransform: (q_2) -> q_2 = ScrimColorTransform.instance

	class ScrimColorTransform : Lambda<q_2>(1), Function1<q_2, q_2> {
		companion object {
			val instance = ScrimColorTransform()
		}

		override fun invoke(color: q_2): q_2 {
			val lightColor = j_2.J(scrimColor, color.a)
			return q_2(lightColor)
		}
	}
}
