/*
 * Draws a full 360-degree blue ring with a 16-pixel stroke over the whole draw area, used around
 * the completion check icon.
 */
package app.firstscan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun CircleCanvasDrawer(drawScope: DrawScope) {
    drawScope.drawArc(
        color = Color(0xFF2F9DFF),
        startAngle = 0.0f,
        sweepAngle = 360.0f,
        useCenter = false,
        style = Stroke(16.0f)
    )
}
