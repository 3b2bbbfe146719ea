/*
 * Draws a tutorial backdrop: a black fill at 0.8 alpha over the whole canvas, then a solid blue
 * circle, both inside one offscreen layer. Being a plain function of DrawScope, the object can be
 * passed wherever a drawing callback of that type is taken.
 */
package app.storage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import ads.AppConfig

object BoostTutorialOverlay : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The layer is opened on the platform canvas under the DrawScope, so the drawRect and
        // drawCircle calls below draw into it.
        val androidCanvas = drawScope.drawContext.canvas.nativeCanvas
        // Everything drawn until restoreToCount goes into an offscreen layer covering the whole
        // canvas.
        val layerId = androidCanvas.saveLayer(null, null)

        // Overlay dimensions
        val width = drawScope.size.width
        // A null flag counts as false. A reduced height moves only the circle centre; the dim rect
        // still fills the full size.
        val height = if ((AppConfig.bannerLoadedState.value == true)) drawScope.size.height - with(drawScope) { 50f.dp.toPx() } else drawScope.size.height

        // Dim the whole canvas
        drawScope.drawRect(
            color = Color.Black.copy(alpha = 0.8f)
        )

        // Draw circle on top
        val circleRadius = width / 3.5f
        // Drawn over the dimming at full colour. For example, width 1080 and height 2000 give
        // radius ≈308.6 and centre (540, ≈579.7).
        drawScope.drawCircle(
            color = Color.Blue,
            radius = circleRadius,
            center = Offset(width / 2, height / 3.45f)
        )

        // Restoring to the saved count composites the layer onto the canvas and also pops any save
        // made after it.
        androidCanvas.restoreToCount(layerId)
    }
}
