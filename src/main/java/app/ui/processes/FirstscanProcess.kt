/*
 * Shows a timed scan screen whose progress ring runs from 0 to 100 percent while a background task
 * walks every installed app's data directory and saves an app count and a junk estimate to
 * PreferenceStore. FirstscanProcess holds the progress and running state. One effect advances
 * progress in small delayed steps, and the label, ring and percentage are all derived from that
 * single value on each recomposition. drawProgressRing only draws what it is given. Once progress
 * passes 1.0, the screen shows an interstitial if one is ready and navigates when adDismissedState
 * turns true; otherwise it navigates to currentRoute directly.
 */
package app.ui.processes

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.R
import ads.AdManager
import ads.ScreenHelper.DisplayText as AppText
import ads.AdBanner as BannerAd
import ads.PreferenceStore
import ads.AppConfig.adDismissedState
import ads.AppConfig.currentRoute
import ads.AppConfig.maxLabel
import app.ui.window.StatusBarStyle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.round

/**
 * Draws a full-circle track, then a progress arc over it, both starting at 90 degrees, which in
 * Compose's clockwise-from-3-o'clock angles is the bottom of the circle. Progress is a fraction,
 * so 0.5 sweeps 180 degrees. The canvas is always sized 130 dp on top of the passed modifier.
 */
@Composable
fun drawProgressRing(modifier: Modifier = Modifier,progress: Float,progressColor: Color,trackColor: Color,strokeWidth: Dp) {
    Canvas(modifier = modifier.size(130.dp)) {
        drawArc(
            color = trackColor,
            startAngle = 90f,
            sweepAngle = (360f),
            useCenter = false,
            size = Size(size.width, size.height),
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )

        drawArc(
            color = progressColor,
            startAngle = 90f,
            sweepAngle = 360f * progress, // Apply percentage progress as the sweepAngle
            useCenter = false,
            size = Size(size.width, size.height),
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}

@Composable
fun FirstscanProcess(navController: NavHostController?, statusBarStyle: StatusBarStyle) {
    val context = LocalContext.current
    // currentProgress is a fraction from 0 to just over 1 that drives the label, ring and
    // percentage; isRunning gates both the stepping effect and the one-time finish block.
    var currentProgress by remember { mutableStateOf(0.0f) }
    var isRunning by remember { mutableStateOf(true) }
    val infiniteTransition = rememberInfiniteTransition()
    // Two animations with different durations (3000 ms and 1500 ms) move the scan icon between 0
    // and 10 dp on each axis at different rates.
    val offsetX by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(tween(3000, easing = FastOutSlowInEasing))
    )
    val offsetY by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing))
    )
    // Runs on every recomposition, so the dismissal flag is reset to false while the scan is
    // showing; the finish block later waits for it to become true.
    adDismissedState.postValue(false)
    currentRoute = "main_screen/home_tab"

    // when picks the first matching branch, so shared boundaries go to the earlier range: 0.25
    // shows the boost text, 0.5 the storage text and 0.6 the battery text. Only values below zero
    // reach the empty string.
    val text = when {
        currentProgress in 0.00f..0.25f -> stringResource(id = R.string.prepare_to_boost_apps)
        currentProgress in 0.25f..0.50f -> stringResource(id = R.string.optimize_storage)
        currentProgress in 0.50f..0.75f -> stringResource(id = R.string.saving_battery_life)
        currentProgress > 0.75f -> stringResource(id = R.string.calculating_available_storage)
        else -> ""
    }
    // Because the effect is keyed on currentProgress, each increment restarts it: wait 40 ms, add
    // 0.005, repeat. Reaching 1.0 takes about 200 steps, roughly 8 seconds. Clearing isRunning
    // also restarts the effect, which then does nothing.
    LaunchedEffect(currentProgress, isRunning) {
        if (currentProgress < 1.0f && isRunning) {
            delay(40)
            currentProgress += 0.005f
        }
    }

    LaunchedEffect(Unit) {
    withContext(Dispatchers.IO){
        // Moved to the IO dispatcher because walking every app's data directory is blocking file
        // work.
        val packages: List<ApplicationInfo> = context.packageManager
                .getInstalledApplications(PackageManager.GET_META_DATA)
        var appCount = 0
        var dataSizeMb = 0L
        for (packageInfo in packages) {
            val dataDir = File(packageInfo.dataDir)
            val dataFiles = dataDir.walkTopDown()
            // Each package's byte total is divided by 1 MiB with integer division before it is
            // added. A package holding 900 KB contributes 0, and one holding 2.5 MiB contributes
            // 2.
            dataSizeMb += dataFiles.map { it.length() }.sum() / (1024 * 1024)
            // The infix and binds tighter than !=, so this tests the system bit itself. Apps
            // without FLAG_SYSTEM are counted, except this app's own package.
            if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != 1 && packageInfo.packageName != context.packageName) {
                appCount += 1
            }
        }
            // Both results are stored as strings, under the keys apps_total and junk_total.
            PreferenceStore.savePreference(context,"apps_total","$appCount")
            // Junk estimate in MB derived from the summed app data sizes
            val reduced = dataSizeMb * 2 - (dataSizeMb * 0.1).toLong()
            // For dataSizeMb = 100, reduced is 200 - 10 = 190 and totalJunk is 100 + 200 + 190 +
            // 290 = 780, about 7.8 times the measured size.
            val totalJunk = dataSizeMb + dataSizeMb * 2 + reduced + (dataSizeMb + reduced)
        PreferenceStore.savePreference(context,"junk_total",totalJunk.toString())
    }
    }

    LaunchedEffect(Unit){
        AdManager.loadBanner(context = context)
    }
    // The empty handler consumes back presses, so the user cannot leave during the scan.
    BackHandler(enabled = true) {}
    Column(modifier = Modifier.background(Color(0xFF212329)).fillMaxSize()) {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.scan_bg),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp).offset(x = (-30).dp)
                )
                // The second offset adds the animated 0 to 10 dp drift on top of the fixed
                // placement.
                Image(
                    painter = painterResource(id = R.drawable.scan_icon),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp).offset(30.dp, (-30).dp).offset(offsetX.dp, offsetY.dp)
                )
            }
            Box(modifier = Modifier.padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                drawProgressRing(progress = currentProgress, progressColor = Color(0xFF40C4FF), trackColor = Color(0xFF31343D), strokeWidth = 10.dp)
                // The percentage is rounded to the nearest whole number, so 0.994 shows 99% and
                // 0.996 shows 100%.
                AppText(
                    text = "${round(currentProgress * 100).toInt()}%",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = text,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        BannerAd("splash")
    }
    // This only fires once progress passes 1.0; clearing isRunning makes the block run a single
    // time and also stops the progress effect.
    if (currentProgress > 1f && isRunning) {
        isRunning = false

        // Each of the four listed maxLabel values makes the same showInterstitial call. Any other
        // label shows nothing here, yet still registers the dismissal observer below.
        if (AdManager.isInterstitialReady()) {
            if(maxLabel == "admob"){
                AdManager.showInterstitial(context = context)
            }
            if(maxLabel == "admob_multi"){
                AdManager.showInterstitial(context = context)
            }
            if(maxLabel == "max"){
                AdManager.showInterstitial(context = context)
            }
            if(maxLabel == "ya"){
                AdManager.showInterstitial(context = context)
            }

            // The observer is added from within composition and navigates only once the ad reports
            // dismissal. It uses a safe call, so with a null navController the screen simply stays
            // put.
            adDismissedState.observe(LocalLifecycleOwner.current) {isDismissed ->
                if (isDismissed) {
                    navController?.navigate(currentRoute){
                        popUpTo(0)   // This clears the backstack
                    }
                }
            }
        }else if (navController != null) {
            navController.navigate(currentRoute){
                popUpTo(0)   // This clears the backstack
            }
        }
    }
}
