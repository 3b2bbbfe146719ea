/*
 * Shows a timed protection screen whose percentage advances on its own clock while a background
 * scan flags packages and device settings. Progress rises by 0.005 per relaunch of a stepping
 * effect with a 40 ms delay, so it passes 1 after roughly 200 steps, a little over eight seconds.
 * A separate one-time effect clears AppConfig.highRiskApps, builds the whitelist from stored JSON
 * and runs ThreatAppScanner on the IO dispatcher, sharing threatCount with it. Once progress
 * exceeds 1, the composable stores a timestamp and picks the next route from the scan results. It
 * then either shows an interstitial and waits on AppConfig.adDismissedState, or navigates at once.
 */
package app.ui.processes

import app.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui.window.StatusBarStyle
import ads.AdManager
import ads.AdBanner as BannerAd
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import ads.PreferenceStore
import org.json.JSONArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.round

@Composable
fun ProtectProcess(
    navController: NavHostController?,
    statusBarStyle: StatusBarStyle
) {
    // Runs from 0 to just past 1 and drives the ring, the percentage text and the title band.
    var progress by remember { mutableStateOf(0f) }
    // Gates both the stepping effect and the one-time finish block at the end of the function.
    var isRunning by remember { mutableStateOf(true) }
    // The two animated floats make the smaller image drift 0 to 10 dp and back, horizontally over
    // 3 s and vertically over 1.5 s, so the motion never settles into a straight line.
    val infiniteTransition = rememberInfiniteTransition()
    val offsetX by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(tween(3000, easing = FastOutSlowInEasing), RepeatMode.Reverse)
    )
    val offsetY by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 10f,
        animationSpec = infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Reverse)
    )
    val context = LocalContext.current
    // Matched as substrings of package names, so a stem such as "optimiz" catches both "optimize"
    // and "optimizer".
    val keywords = arrayOf("clean", "boost", "optimiz", "secur", "virus", "cache", "ram")
    // The stored value is a JSON array string. The default "[]" yields an empty whitelist. It is
    // parsed again on every recomposition.
    val whitelist = JSONArray(
        PreferenceStore.getPreference(
            context,
            "packages_white_list",
            "[]"
        )
    )
    // Remembered so the scanner's increments survive recomposition and are still readable when the
    // finish block chooses a route.
    val threatCount = remember { mutableStateOf(0) }
    // Reset on every composition, before the finish block registers its observer on this flag.
    AppConfig.adDismissedState.value = false
    // Provisional route. The finish block overwrites it with the scan-based choice.
    AppConfig.currentRoute = "complete_screen?process=protect_process"
    // Bands are tested in order and `in` ranges are inclusive, so 0.33 shows the scanning title
    // and 0.66 the checking title; for example 0.2, 0.5 and 0.8 give the three titles in turn.
    val title = when {
        progress in 0.0f..0.33f -> stringResource(R.string.scanning_apps)
        progress in 0.33f..0.66f -> stringResource(R.string.checking_features)
        progress > 0.66f -> stringResource(R.string.clearing_threats)
        else -> ""
    }
    // One step per launch; the changed progress key relaunches the effect
    LaunchedEffect(progress, isRunning) {
        if (progress < 1f && isRunning) {
            // Each launch makes one step. The new progress value is a changed key, which cancels
            // this run and starts the next.
            delay(40)
            progress += 0.005f
        }
    }
    LaunchedEffect(Unit) {
        AppConfig.highRiskApps = arrayOf()
        // Each JSON element is turned into a plain string and appended, giving an exact
        // package-name array for the scanner's contains check.
        var whitelistEntries = arrayOf<String>()
        for (index in 0..<whitelist.length()) {
            val entry = whitelist.get(index).toString()
            whitelistEntries = whitelistEntries.plus(entry)
        }
        withContext(Dispatchers.IO) {
            // The package and settings queries run on the IO dispatcher. The scanner appends to
            // AppConfig.highRiskApps and increments threatCount.
            ThreatAppScanner(context, keywords, whitelistEntries, threatCount).run()
        }
    }
    LaunchedEffect(Unit) {
        // Loads the banner once per entry into this screen, independently of the scan.
        AdManager.loadBanner(context)
    }
    // Back presses are intercepted for as long as this screen is shown and handed to NoOpAction.
    BackHandler(true, NoOpAction)
    Column(
        modifier = Modifier
            .background(Color(0xFF212329))
            .fillMaxSize()
    ) {
        // This spacer, the title column and the bottom spacer each have weight 1, so they share
        // the leftover height equally around the content-sized ring block.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(2131165659),
                    contentDescription = null,
                    modifier = Modifier
                        .size(200.dp)
                        .offset(x = (-30).dp)
                )
                // The smaller image sits at a fixed 30 dp right and 30 dp up, and the animated
                // offset is added on top of that.
                Image(
                    painter = painterResource(2131165660),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .offset(30.dp, (-30).dp)
                        .offset(offsetX.dp, offsetY.dp)
                )
            }
            Box(
                modifier = Modifier.padding(vertical = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                // The same progress value fills the ring and the percentage text below it.
                drawProgressRing(
                    progress = progress,
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                // The label is progress times 100, rounded; for example 0.333 becomes 33.3 and
                // shows "33%".
                AppText(
                    text = "${round(progress * 100).toInt()}%",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = title,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The banner is pinned below the bottom spacer, at the foot of the screen.
        BannerAd("memory")
    }
    // Runs during composition once progress passes 1. Clearing isRunning first stops the stepping
    // effect and keeps this block from running again on the next recomposition.
    if (progress > 1f && isRunning) {
        // Cleared before any other step, so the block's own state change cannot lead it to run a
        // second time.
        isRunning = false
        PreferenceStore.savePreference(
            context,
            "protect_process_timestamp",
            System.currentTimeMillis().toString()
        )
        // Flagged apps take priority, then flagged settings counted in threatCount, otherwise the
        // completion screen.
        if (AppConfig.highRiskApps.isNotEmpty()) {
            // AppConfig.highRiskApps was filled by the scanner, and threatCount counts the flagged
            // settings.
            AppConfig.currentRoute = "highrisk_apps"
        } else if (threatCount.value > 0) {
            AppConfig.currentRoute = "highrisk_features"
        } else {
            AppConfig.currentRoute = "complete_screen?process=protect_process"
        }
        // When an interstitial is ready, it is shown only for the four listed labels. For any
        // other label nothing is shown, but the observer is still registered.
        if (AdManager.isInterstitialReady()) {
            if (AppConfig.maxLabel == "admob") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "admob_multi") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "max") {
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "ya") {
                AdManager.showInterstitial(context)
            }
            // Navigation after the ad is left to ThreatCheckObserver, which receives the lifecycle
            // owner, the controller and threatCount.
            val lifecycleOwner = LocalLifecycleOwner.current
            AppConfig.adDismissedState.observe(
                lifecycleOwner,
                ThreatCheckObserver(lifecycleOwner, context, navController, threatCount, 0)
            )
        } else {
            // With no interstitial ready, navigation goes straight to the chosen route. A null
            // controller means no navigation happens.
            navController?.navigate(AppConfig.currentRoute, NavigateAction)
        }
    }
}

/** The threat count the scan left in its state; ThreatCheckObserver picks the next route by it. */
fun readThreatCount(threatsFeaturesCount: MutableState<Int>): Int = threatsFeaturesCount.value
