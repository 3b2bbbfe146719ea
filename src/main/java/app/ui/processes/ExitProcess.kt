/*
 * Shows a timed exit clean-up screen. A remembered fraction climbs from 0 by 0.005 every 40 ms and
 * feeds the progress ring, the rounded percentage and a three-stage label. Meanwhile an icon bobs
 * and tilts over the artwork on a looping one-second transition. Each composition writes
 * AppConfig's shared dismissal flag and route, which the finish branch then reads. Once the
 * fraction passes 1, that branch runs a single time: with a ready interstitial it shows the ad and
 * waits for the dismissal flag before navigating; otherwise it navigates at once.
 */
package app.ui.processes

import android.content.Context
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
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
import ads.AdManager
import ads.AppConfig
import ads.ScreenHelper.DisplayText
import ads.AdBanner as MrecAdView
import app.R
import app.ui.window.StatusBarStyle
import kotlinx.coroutines.delay
import kotlin.math.round

@Composable
fun ExitProcess(navController: NavController?, statusBarStyle: StatusBarStyle?) {
    val context: Context = LocalContext.current
    // A fraction that rises from 0. It can step slightly past 1 before finishing.
    val progress = remember { mutableStateOf(0f) }
    // Stays true while the run is in progress and turns false once the finish branch starts.
    val isRunning = remember { mutableStateOf(true) }
    // One transition drives both icon animations, and it keeps running for as long as this screen
    // is composed.
    val infiniteTransition = rememberInfiniteTransition()
    // Used as a y offset of 0 to 15 dp that snaps back every second.
    val iconOffsetY = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 15f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
        // Used as a rotation of 0 to 20 degrees on the same one-second cycle.
        val iconRotation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 20f,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    // Reset on every recomposition so the observer below only sees a dismissal that happens after
    // this screen shows the interstitial.
    AppConfig.adDismissedState.value = false
    // Every exit path below navigates to this route.
    AppConfig.currentRoute = "complete_screen?process=exit_process"
    // At exactly 0.25 or 0.5 both neighbouring ranges match, and the earlier branch wins.
    val text = when {
        // For example, 0.1 reads cleaning_user_cache, 0.3 reads clearing_junk_cache and 0.6 reads
        // finishing. The else branch applies only below 0, which progress never reaches because it
        // starts at 0 and only grows.
        progress.value in 0f..0.25f -> stringResource(R.string.cleaning_user_cache)
        progress.value in 0.25f..0.5f -> stringResource(R.string.clearing_junk_cache)
        progress.value > 0.5f -> stringResource(R.string.finishing)
        else -> ""
    }
    // Keyed on progress, so each step relaunches the effect. That gives one 0.005 step every 40
    // ms, about 200 steps or 8 s from 0 to 1.
    LaunchedEffect(progress.value, isRunning.value) {
        // When isRunning turns false, the effect relaunches on that key change and does nothing,
        // so no step is added after the finish branch.
        if (progress.value < 1f && isRunning.value) {
            delay(40L)
            progress.value += 0.005f
        }
    }
    // Keyed on Unit, so the MREC loads once while this screen stays in composition.
    LaunchedEffect(Unit) {
        AdManager.loadMrec(context)
    }
    // Back presses are swallowed while the process runs
    BackHandler(enabled = true, onBack = EmptyAction)
    // background comes after fillMaxSize, so the dark colour covers the whole screen.
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF212329))) {
        // This spacer, the text column and the spacer below it each take weight 1f. The height
        // left after the artwork block and the banner is therefore split into three equal parts.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner icon is the later child, so it draws over the 200 dp artwork, and its 75
            // dp x offset pushes it right of centre.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.clean_animation),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                // rotate comes last in the chain, so the icon turns about its own centre after
                // being moved. Halfway through a cycle it sits 7.5 dp lower and is turned 10
                // degrees.
                Image(
                    painter = painterResource(R.drawable.cb_inner),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp).offset(x = 75.dp).offset(y = iconOffsetY.value.dp)
                        .rotate(iconRotation.value)
                )
            }
            Box(modifier = Modifier.padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                // The ring is given the raw fraction, which can slightly exceed 1 at the end of
                // the run.
                drawProgressRing(
                    progress = progress.value,
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                // Example: 0.4975 becomes 49.75, which rounds to 50%.
                DisplayText(
                    text = "${round(progress.value * 100).toInt()}%",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
        // fillMaxWidth with 20 dp side padding keeps two-line labels inside the screen edges.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayText(
                text = text,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // MrecAdView is AdBanner under an import alias, here given "splash".
        MrecAdView("splash")
    }
    // Clearing isRunning first makes this branch run once and stops the progress effect, which
    // requires isRunning.
    if (progress.value > 1f && isRunning.value){
        isRunning.value = false
        // Readiness is checked once, at the moment the run finishes; an ad that becomes ready
        // later is not shown by this screen.
        if (AdManager.isInterstitialReady()){
            // Every listed value makes the same call. Any other value shows no ad here, but the
            // observer is still registered.
            if (AppConfig.maxLabel == "admob"){
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "admob_multi"){
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "max"){
                AdManager.showInterstitial(context)
            }
            if (AppConfig.maxLabel == "ya"){
                AdManager.showInterstitial(context)
            }
            // lifecycleOwner is read here, in the composable body, because
            // LocalLifecycleOwner.current can only be read during composition.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Continue once the interstitial has been dismissed
            AppConfig.adDismissedState.observe(lifecycleOwner) { dismissed ->
                if (dismissed) {
                    // Observers are removed before navigating so a later dismissal cannot navigate
                    // a second time.
                    AppConfig.adDismissedState.removeObservers(lifecycleOwner)
                    // With a null navController the observers are still removed, but the screen
                    // stays in place after the dismissal.
                    navController?.navigate(AppConfig.currentRoute) { popUpTo(0) }
                }
            }
        } else {
            // With no interstitial ready, navigation happens at once, without waiting on a
            // dismissal.
            navController?.navigate(AppConfig.currentRoute, ExitNavigationAction)
        }

    }
}
