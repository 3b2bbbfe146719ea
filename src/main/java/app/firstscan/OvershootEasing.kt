package app.firstscan

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Easing

/**
 * Easing curve that overshoots its target before settling.
 */
object OvershootEasing : Easing {
    /**
     * Tension 4 overshoots further than the interpolator's default tension of 2.
     */
    override fun transform(fraction: Float): Float {
        return OvershootInterpolator(4f).getInterpolation(fraction)
    }
}
