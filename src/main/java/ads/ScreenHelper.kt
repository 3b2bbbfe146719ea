package ads

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import kotlin.math.abs

object ScreenHelper {
    // Text whose font size is scaled to fit the available width and height
    @Composable
    fun DisplayText(
        text: String,
        modifier: Modifier = Modifier,
        padding: Float = 5f,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Integer.MAX_VALUE,
        onTextLayout: (TextLayoutResult) -> Unit = {  },
        style: TextStyle = LocalTextStyle.current,
        overflow: TextOverflow = TextOverflow.Clip
    ) {

        BoxWithConstraints(modifier = modifier){
            val density = LocalDensity.current
            // With no fixed size, start at 100sp and let the loops below rescale it.
            var font = if(!fontSize.isUnspecified) fontSize else 100.sp

            // Measured with smooth glyph advances: hinted text snaps its size to whole pixels, so the
            // width loop below could jump over its target back and forth without end.
            val measureStyle = style.copy(textMotion = TextMotion.Animated)
            var measure = TextParagraphFactory(measureStyle, color, font, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, text, maxLines, this@BoxWithConstraints)()

            // Half the padding is both the margin kept off the width and the tolerance that stops
            // the width loop.
            val half = padding / 2f
            val max = maxWidth - half.dp
            var offTarget: Boolean

            // Rescale until the measured width is within half the padding of the target width
            offTarget = with(density) { abs((max - measure.maxIntrinsicWidth.toDp()).toPx()).toDp() } > half.dp

            // An empty text has no width to scale, and a width that jumps past the tolerance would
            // rescale back and forth without end: the loop stops then.
            var passes = 0
            while(offTarget && measure.maxIntrinsicWidth > 0f && passes++ < 20){
                // The font is multiplied by the target width in px over measure.maxIntrinsicWidth; e.g.
                // 300 over 600 halves it.
                font = font * (with(density) { max.toPx() } / measure.maxIntrinsicWidth)
                measure = TextParagraphFactory(measureStyle, color, font, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, text, maxLines, this@BoxWithConstraints)()
                offTarget = with(density) { abs((max - measure.maxIntrinsicWidth.toDp()).toPx()).toDp() } > half.dp
            }

            // Shrink while the text overflows its lines or is taller than the available height
            var tooLarge = measure.didExceedMaxLines || maxHeight < with(density) { measure.height.toDp() }

            while(tooLarge){
                // Each pass cuts 10%, e.g. 40sp, 36sp, 32.4sp, until the text fits.
                font = font * 0.9f
                measure = TextParagraphFactory(measureStyle, color, font, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, text, maxLines, this@BoxWithConstraints)()
                tooLarge = measure.didExceedMaxLines || maxHeight < with(density) { measure.height.toDp() }
            }

            // A caller-given fontSize is a ceiling: scaling may shrink the text but never enlarge
            // it.
            if(!fontSize.isUnspecified && font > fontSize) font = fontSize
            Text(
                text = text,
                color = color,
                fontSize = font,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                maxLines = maxLines,
                overflow = overflow,
                onTextLayout = onTextLayout,
                style = style
            )
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found; returns null if the chain
     * ends without one.
     */
    fun findHostActivity(context: Context): Activity? {

        return when (context) {

            is Activity -> context

            is ContextWrapper -> findHostActivity(

                context.baseContext

            )

            else -> null

        }

    }


    /**
     * Same lookup as findHostActivity.
     */
    fun findActivityFromContext(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivityFromContext(context.baseContext)
            else -> null
        }
    }

    fun requestNotificationPermission(context: Context) {

        // Any Exception, including the !! below failing on a context with no Activity, is ignored
        // here.
        try {

            val state = androidx.core.content.ContextCompat.checkSelfPermission(

                context,

                Manifest.permission.POST_NOTIFICATIONS

            )

            if (state == PackageManager.PERMISSION_DENIED) {

                val activity = findHostActivity(context)!!

                androidx.core.app.ActivityCompat.requestPermissions(

                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),

                    1

                )

            }

        } catch (e: Exception) {}

    }

}
