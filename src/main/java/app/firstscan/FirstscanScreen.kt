/*
 * Shows the first-run storage summary. A LaunchedEffect measures the primary external storage on
 * the IO dispatcher and writes the used percentage and the free gigabytes into two remembered
 * string states, which the body reads when it draws the two stat columns. An infinite transition
 * drives the bouncing arrow below the circle, and a BackHandler with EmptyAction keeps system back
 * from leaving. Tapping the circle row checks AdManager, may start an interstitial load with the
 * current context, and then navigates to firstscan_process with NavigateBackOptions. Both
 * parameters are nullable; with a null controller the tap only does the ad check.
 */
package app.firstscan

import app.R
import android.os.StatFs
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ads.AdManager
import ads.ScreenHelper.DisplayText
import app.ui.window.StatusBarStyle
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Storage summary screen. Tapping the circle may start an interstitial load, then calls
 * navController.navigate with "firstscan_process".
 */
@Composable
fun FirstscanScreen(
    navController: androidx.navigation.NavController?,
    statusBarStyle: StatusBarStyle?
) {


    // Read once per composition and used in two places: by the storage query inside LaunchedEffect
    // and by the click handler that may load an interstitial.
    val context = LocalContext.current

    // Vertical bounce of the icon below the circle
    val arrowOffset by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 14f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Both values are kept as display strings. They show "0" until the storage query succeeds, and
    // stay "0" if it throws.
    val percentVal = remember { mutableStateOf("0") }
    val gbDisplay = remember { mutableStateOf("0") }

    // This runs in composition, not in an effect, so it repeats on every recomposition.
    statusBarStyle?.setLightStatusBars(true)

    // Used share and free gigabytes of the primary external storage
    LaunchedEffect(Unit) {
        // StatFs reads the filesystem, so the query runs on the IO dispatcher instead of the main
        // thread.
        withContext(Dispatchers.IO) {
            // Any exception from here on is swallowed. percentVal is written before gbDisplay, so
            // a throw between the two writes leaves the percentage updated and the free figure at
            // "0".
            try {
                // Index 0 is the primary external storage. A missing or null entry throws, and the
                // catch below keeps the "0" placeholders.
                val path = context.getExternalFilesDirs(null)[0].absolutePath
                // The path string is the only input to both StatFs objects, and each one reads the
                // filesystem that holds the app's external files directory.
                val stats = StatFs(path)
                // Block count times block size gives the total in bytes as a Long. If both total
                // and free are 0, the ratio below is 0/0, which is NaN, and toInt turns NaN into
                // 0, so the screen shows 0%.
                val totalBytes = stats.blockCountLong * stats.blockSizeLong
                val stats2 = StatFs(path)
                // availableBlocksLong counts the blocks available to the app, which can be fewer
                // than all free blocks. Converting to Double makes both later divisions floating
                // point rather than integer division.
                val freeBytes = (stats2.availableBlocksLong * stats2.blockSizeLong).toDouble()

                // The used share is truncated, not rounded. For example, 64e9 total and 16e9 free
                // gives 100 * (1 - 0.25) = 75.
                percentVal.value = (100 * (1 - (freeBytes / totalBytes))).toInt().toString()
                // Uses decimal gigabytes (1e9 bytes), rounded up to one decimal place, so 12.34e9
                // free bytes shows as 12.4. Going through a string gives BigDecimal the printed
                // double instead of its exact binary value.
                gbDisplay.value =
                    BigDecimal((freeBytes / 1000000000).toString()).setScale(1, RoundingMode.UP)
                        .toDouble().toString()

            } catch (_: Exception) {

            }

        }

    }
    // A no-op handler consumes system back, so back does nothing while this screen is shown.
    androidx.activity.compose.BackHandler(enabled = true, onBack = EmptyAction)

    // The outer column paints the dark background across the whole screen and insets everything by
    // 20dp on every side.
    androidx.compose.foundation.layout.Column(
        modifier = androidx.compose.ui.Modifier
            .background(Color(0xFF212329))
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 20.dp)
    ) {
        // This spacer and the matching one at the bottom have equal weights, so the content sits
        // vertically centred.
        Spacer(androidx.compose.ui.Modifier.weight(1f))

        // The inner column stacks the title, the stats row, the clickable circle and the arrow,
        // each centred horizontally.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title may wrap to two lines; every other text on this screen is limited to one.
            DisplayText(

                stringResource(R.string.phone_statistics),
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2

            )

            // 40dp of padding above and below keeps the stats row apart from both the title and
            // the circle.
            androidx.compose.foundation.layout.Row(
                modifier = androidx.compose.ui.Modifier
                    .padding(vertical = 40.dp)
            ) {
                // Both stat columns use weight(1f), so each takes half of the row.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The percent sign is added here, so percentVal holds only the number: "75"
                    // becomes "75%", and before the query finishes the text reads "0%".
                    DisplayText(

                        "${percentVal.value}" + "%",
                        fontSize = 28.sp,
                        color = Color(0xFF9A9BA3),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1

                    )
                    // The label beneath the percentage uses the same colour, so the number and
                    // label read as one block.
                    DisplayText(

                        stringResource(R.string.busy_memory),
                        fontSize = 16.sp,
                        color = Color(0xFF9A9BA3),
                        maxLines = 1

                    )

                }

                // This column repeats the left column's layout; only the text colours and the
                // values differ.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The unit is added here too, so a stored "12.4" shows as "12.4 GB".
                    DisplayText(

                        "${gbDisplay.value}" +
                                " GB",
                        fontSize = 28.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1

                    )
                    DisplayText(

                        stringResource(R.string.free_gb),
                        fontSize = 16.sp,
                        color = Color.White,
                        maxLines = 1

                    )

                }
            }

            // The whole row width is clickable, not just the circle. A ripple radius of 125dp
            // roughly covers the 245dp circle (radius 122.5dp).
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 125.dp),
                        onClick = {
                            if (AdManager.isInterstitialReady() == false) {
                                // An interstitial load starts only when none is ready and the
                                // retry count is exactly zero. navController.navigate is called either way.
                                if (AdManager.interstitialRetries == 0.0) {
                                    // Only the captured context is passed. Nothing the call
                                    // returns is checked before the navigate call below runs, in
                                    // the same click.
                                    AdManager.loadInterstitial(context)
                                }
                            }

                            navController?.navigate("firstscan_process", NavigateBackOptions)
                        }
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The outer 245dp gradient disc and the inner 155dp solid disc are stacked and
                // centred by the Box.
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .size(245.dp)
                        .clip(CircleShape)
                        .background(Brush.verticalGradient(listOf(Color(0xFF424652), Color(0xFF22242A))))
                )
                // Drawn after the 245dp disc, so it lies on top of it; (245 - 155) / 2 leaves a
                // 45dp band of the gradient showing around it.
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .size(155.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF40C4FF))
                )
                // The column comes last in the Box, so its text is drawn above both discs. It
                // shows a fixed string resource and does not depend on the storage figures.
                androidx.compose.foundation.layout.Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DisplayText(

                        stringResource(R.string.device_is_healthy),
                        fontSize = 30.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1

                    )

                }
            }

            // The offset moves between 0 and 14dp, taking 500ms each way, so one full bounce lasts
            // one second.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier
                    .size(40.dp)
                    .offset(y = arrowOffset.dp),
                tint = Color.White.copy(alpha = 1f)
            )
        }

        Spacer(androidx.compose.ui.Modifier.weight(1f))
    }

}
