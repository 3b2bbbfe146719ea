package app.storage

import ads.AppConfig
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

object DrawOverlayCanvas : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(drawContext: Any): Any {
        val drawScope = (drawContext as DrawScope)

        val canvasContext = drawScope.drawContext.canvas
        val canvas = canvasContext.nativeCanvas

        // Drawing goes into a separate layer that is restored below.
        val saveCount = canvas.saveLayer(null, null)


        val width = drawScope.size.width

        // A null value counts as false. For example, with size.height = 1200 and 50.dp = 150 px,
        // height is 1050, so the centre y is 1050 / 2.4 = 437.5.
        val height = if (AppConfig.bannerLoadedState.value == true) {
            drawScope.size.height - with(drawScope) { 50.dp.toPx() }
        }
        else drawScope.size.height

        // Fill the whole area with a translucent color
        drawScope.drawRect(
            Color.Black.copy(alpha = 0.8f)
        )

        // Circle of radius width / 3.5, centered horizontally
        drawScope.drawCircle(
            Color.Transparent,
            width.div(3.5f),

            Offset(width / 2, height / 2.4f),
            blendMode = BlendMode.Clear
        )
        // This restores to the count from saveLayer, popping that layer and anything saved after
        // it.
        canvas.restoreToCount(saveCount)

        return Unit
    }
}
