/*
 * Runs a timed check screen for one email address. A remembered progress fraction climbs by 0.005
 * per 40 ms tick and feeds the ring, the percentage and the status line. Each composition resets
 * AppConfig's dismissal flag and sets its route to the antihack complete screen, which the finish
 * branch reads. Once progress passes 1, a one-time branch stores the finish time. It then either
 * shows an interstitial and hands off to FeatureObserver, or navigates at once.
 */
package app.ui.processes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.navigation.NavController
import ads.AdBanner
import ads.AdManager
import ads.AppConfig
import ads.PreferenceStore
import ads.ScreenHelper.DisplayText
import app.R
import kotlinx.coroutines.delay
import kotlin.math.round

/**
 * `antihack_process?email=`: checks the address like its sibling processes run their jobs (progress
 * and labels), stores antihack_process_timestamp, then shows a ready interstitial and opens the
 * complete screen.
 */
@Composable
fun AntihackProcess(navController: NavController?, email: String?) {
    val context = LocalContext.current
    val progress = remember { mutableStateOf(0f) }
    val isRunning = remember { mutableStateOf(true) }

    // Cleared on every composition, so the flag starts false before this screen shows its own
    // interstitial.
    AppConfig.adDismissedState.value = false
    AppConfig.currentRoute = "complete_screen?process=antihack_process"
    // The label switches after the halfway point: at exactly 0.5 it still reads antihack_checking,
    // and at 0.505 it reads antihack_searching_leaks.
    val status = if (progress.value <= 0.5f) stringResource(R.string.antihack_checking) else stringResource(R.string.antihack_searching_leaks)

    // One 0.005 step every 40 ms, about 8 s from 0 to 1, as in the other processes
    LaunchedEffect(progress.value, isRunning.value) {
        // The effect is keyed on progress, so each increment relaunches it for the next tick. Once
        // isRunning turns false, the relaunched effect does nothing and the count stops.
        if (progress.value < 1f && isRunning.value) {
            delay(40)
            progress.value += 0.005f
        }
    }
    LaunchedEffect(Unit) { AdManager.loadMrec(context) }
    // enabled is true for the whole screen, so a back press goes to EmptyAction instead of leaving
    // the screen mid-run.
    BackHandler(true, EmptyAction)

    Column(modifier = Modifier.background(Color(0xFF212329)).fillMaxSize()) {
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.drawable.process_circle), contentDescription = null, modifier = Modifier.size(200.dp))
            Box(modifier = Modifier.padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                drawProgressRing(progress = progress.value, progressColor = Color(0xFF40C4FF), trackColor = Color(0xFF31343D), strokeWidth = 10.dp)
                // The percentage rounds progress times 100; for example, 0.333 shows 33%.
                DisplayText(text = "${round(progress.value * 100).toInt()}%", fontSize = 28.sp, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 1)
            }
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayText(text = status, fontSize = 24.sp, color = Color.White, textAlign = TextAlign.Center, maxLines = 2)
            // A null email shows an empty line rather than removing the text.
            DisplayText(text = email ?: "", fontSize = 16.sp, color = Color(0xFF9A9BA3), textAlign = TextAlign.Center, maxLines = 1)
        }
        Spacer(modifier = Modifier.weight(1f))
        AdBanner("memory")
    }

    // isRunning is cleared first, so this branch runs once even though later recompositions still
    // see progress above 1.
    if (progress.value > 1f && isRunning.value) {
        isRunning.value = false
        // The finish time is stored before either path, so it is saved whether or not an ad is
        // shown.
        PreferenceStore.savePreference(context, "antihack_process_timestamp", System.currentTimeMillis().toString())
        if (AdManager.isInterstitialReady()) {
            AdManager.showInterstitial(context)
            val lifecycleOwner = LocalLifecycleOwner.current
            // Continuing after the ad is left to FeatureObserver, which is built with the same
            // lifecycleOwner, context and navController, plus 0.
            AppConfig.adDismissedState.observe(lifecycleOwner, FeatureObserver(lifecycleOwner, context, navController, 0))
        } else {
            // With no interstitial ready, the screen navigates to the complete screen route at
            // once.
            navController?.navigate(AppConfig.currentRoute, NavigateClearBackStackOptions)
        }
    }
}
