package app.storage

import ads.AppConfig
import kotlin.jvm.internal.Lambda
import b2.*
import v0.*

object DrawOverlayCanvas : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(drawContext: Any): Any {
        val drawScope = (drawContext as v0.f_2)

        val canvasContext = drawScope.m0().a()
        val canvas = t0.b_2.a(canvasContext)

        // Drawing goes into a separate layer that is restored below.
        val saveCount = canvas.saveLayer(null, null)


        val width = s0.f_2.d(drawScope.c())

        // A null from d() counts as false. For example, with b() = 1200 and l0(50) = 150,
        // height is 1050, so the centre y is 1050 / 2.4 = 437.5.
        val height = if (AppConfig.bannerLoadedState.d() == true) {
            s0.f_2.b(drawScope.c()) - drawScope.l0(50)
        }
        else s0.f_2.b(drawScope.c())

        // Fill the whole area with a translucent color
        v0.e_2.i(
            drawScope,
            t0.q_2.c(t0.q_2.b, 0.8f),
            0L,
            0L,
            0.0f,
            126
        )

        // Circle of radius width / 3.5, centered horizontally
        v0.e_2.c(
            drawScope,
            t0.q_2.i,
            width.div(3.5f),

            a0.b_2.d(width / 2, height / 2.4f),
            null, 56
        )
        // This restores to the count from saveLayer, popping that layer and anything saved after
        // it.
        canvas.restoreToCount(saveCount)

        return Unit
    }
}
