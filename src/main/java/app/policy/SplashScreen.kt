/*
 * Draws a splash screen with a scaling, swaying logo and a progress bar, then picks where to
 * navigate once the bar is full. A keyed LaunchedEffect advances progress in small timed steps,
 * and jumps it past full once an interstitial reports loaded. A check at the end of composition
 * sees the full bar and builds the target route in AppConfig.currentRoute from the incoming route
 * and the step settings. It then either shows an interstitial and leaves navigation to a
 * ProtectionObserver, or navigates directly. State is shared through AppConfig fields, and back
 * presses do nothing meanwhile.
 */
package app.policy

import android.view.animation.OvershootInterpolator
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ads.AdManager
import ads.AppConfig
import app.ui.processes.ProtectionObserver
import app.ui.window.StatusBarStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

// ----------------------------------------------- ‚úÖ Base Composable ‚úÖ -------------------------------------------- //

@Composable
fun SplashScreen(
    navHostController: NavHostController?, statusBarStyle: StatusBarStyle?, route: String
) {


    val context = LocalContext.current
    // Logo scale starts at 0 and is animated to 1 once by the effect further down; the overshoot
    // easing makes it briefly grow past full size.
    val scale = remember { Animatable(0f) }

    val infiniteTransition = rememberInfiniteTransition()
    // Swings between -5 and 5 degrees over 3 s each way and reverses forever; the logo uses it
    // only while isLoading is true.
    val logoAngle by infiniteTransition.animateFloat(
        -5f, 5f, infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Reverse)
    )

    var progress by remember { mutableStateOf(0f) }
    // Guards the one-time navigation block at the end of the composable.
    var isLoading by remember { mutableStateOf(true) }
    // Ensures the ad-ready shortcut in the progress effect is entered at most once.
    var isFinalizing by remember { mutableStateOf(false) }

    // Runs on every recomposition, so the dismissal flag is false again before any ad is shown
    // from this screen.
    AppConfig.adDismissedState.value = false

    // Keyed on progress, so each increment restarts the effect and every run adds one step of
    // 0.005 after 100 ms: about 200 runs, roughly 20 seconds, fill the bar when no ad arrives.
    LaunchedEffect(progress, isLoading) {

        if (progress < 1f && isLoading) {
            delay(100)
            progress += 0.005f
        }
        // After about 21 steps (just over 10%, roughly two seconds), a loaded interstitial
        // shortens the wait. The flag is set first, then a one-second blocking sleep on the IO
        // dispatcher precedes setting progress to 1.01, above the 1f threshold checked at the end.
        if (progress > 0.1f && isLoading) {
            if (AppConfig.interstitialLoadedState.value == true) {
                if (!isFinalizing) {
                    isFinalizing = true
                    withContext(Dispatchers.IO) {
                        TimeUnit.SECONDS.sleep(1L)
                        progress = 1.01f
                    }
                }
            }
        }

    }

    // Requests dark status-bar icons on each recomposition; nothing happens when no style is
    // passed.
    statusBarStyle?.setLightStatusBars(false)

    // Back presses are swallowed while the splash is shown
    BackHandler {}

    // Keyed on a constant, so the scale-in runs once when the screen enters composition, not on
    // each progress tick.
    LaunchedEffect(true) { scale.animateTo(1f, tween(800, easing = OvershootEasing)) }


    // Background image is cropped to fill the screen and drawn at 80% opacity beneath the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(app.R.drawable.splash_background),
                contentScale = ContentScale.Crop,
                alpha = 0.8f
            )
    ) {

        Column(modifier = Modifier.fillMaxSize()) {

            // Weights 0.55 and 0.45 split the height between the logo area and the
            // title-and-progress area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.55f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Size is set by the scale animatable, and the logo stops swaying once loading
                // ends.
                Image(
                    painter = painterResource(app.R.drawable.logo), contentDescription = null,

                    modifier = Modifier
                        .size(200.dp)
                        .padding(bottom = 40.dp)
                        .scale(scale.value, scale.value)
                        .rotate(if (isLoading) logoAngle else 0f)
                        .alpha(1f)
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(0.45f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("PRIME ") }
                        append("SECURITY")
                    },
                    color = Color.LightGray.copy(alpha = 0.9f),
                    fontSize = 30.sp
                )
                // Equal-weight spacers above and below keep the progress bar midway between the
                // title and the bottom edge.
                Spacer(Modifier.weight(1f))
                LinearProgressIndicator(
                    progress = progress, modifier = Modifier
                        .height(10.dp)
                        .border(0.5.dp, SolidColor(Color.LightGray), RoundedCornerShape(5.dp))
                        .clip(RoundedCornerShape(5.dp)),
                    color = Color.White, backgroundColor = Color.DarkGray.copy(alpha = 0.2f)
                )
                Spacer(Modifier.weight(1f))
            }
        }
    }

    // Checked during composition. isLoading is cleared first, so later recompositions skip this
    // block and the progress effect, restarted by the key change, no longer advances.
    if (progress >= 1f && isLoading) {
        isLoading = false

        AppConfig.splashFinished = true
        // Default target. Only the four process routes below replace it, and only this default
        // goes through the interstitial path.
        AppConfig.currentRoute = "firstscan_screen"
        if (route == "boost_process") {
            val processSteps = AppConfig.totalSteps
            // totalSteps is a numeric string capped at "3": "2" stays "2", and "5" becomes "3".
            val boostStepsToIncrease =
                if (processSteps.toInt() < 3) processSteps else "3"
            AppConfig.currentRoute = "boost_process?step=1&totalSteps=$boostStepsToIncrease"
        }
        if (route == "storage_process") {

            // Uses the configured step count only when startRoute is "f". Otherwise it is always a
            // single step.
            val processSteps =
                if (AppConfig.startRoute == "f") AppConfig.totalSteps else "1"

            val storageStepToIncrease =
                if (processSteps.toInt() < 3) processSteps else "3"

            AppConfig.currentRoute = "storage_process?step=1&totalSteps=$storageStepToIncrease"
        }
        if (route == "protect_process") {

            // Same selection and cap as the storage route above.
            val processSteps =
                if (AppConfig.startRoute == "f") AppConfig.totalSteps else "1"

            val protectStepToIncrease =
                if (processSteps.toInt() < 3) processSteps else "3"

            AppConfig.currentRoute = "protect_process?step=1&totalSteps=$protectStepToIncrease"
        }

        if (route == "battery_process") {
            // Unlike storage and protect, boost and battery take totalSteps regardless of
            // startRoute.
            val processSteps = AppConfig.totalSteps
            val batteryStepToIncrease =
                if (processSteps.toInt() < 3) processSteps else "3"
            AppConfig.currentRoute = "battery_process?step=1&totalSteps=$batteryStepToIncrease"
        }

        if (AppConfig.currentRoute == "firstscan_screen") {

            // When an interstitial is ready, it is shown for any of the four maxLabel values
            // listed. Navigation is then left to a ProtectionObserver registered on
            // adDismissedState, with this screen's lifecycle owner and the value 2.
            if (AdManager.isInterstitialReady()) {

                if (AppConfig.maxLabel == "admob") AdManager.showInterstitial(context)
                if (AppConfig.maxLabel == "admob_multi") AdManager.showInterstitial(context)
                if (AppConfig.maxLabel == "max") AdManager.showInterstitial(context)
                if (AppConfig.maxLabel == "ya") AdManager.showInterstitial(context)

                val lifeCycleOwner = LocalLifecycleOwner.current
                AppConfig.adDismissedState.observe(
                    lifeCycleOwner,
                    ProtectionObserver(lifeCycleOwner, context, navHostController, 2)
                )
            } else {

                // No ad is ready, so go straight to the first-scan screen as a single-top
                // destination.
                navHostController?.navigate(AppConfig.currentRoute, builder = SplashNavOptions)
            }
        }

        else navHostController?.navigate(AppConfig.currentRoute, builder = SplashNavOptions)
    }
}

// ---------------------------------------- ‚õîÔ∏è‚õîÔ∏è Easing Spec ‚õîÔ∏è‚õîÔ∏è ------------------------------------------ //

object OvershootEasing : Easing {
    /**
     * Delegates to the platform OvershootInterpolator with tension 4, so output rises above 1
     * before settling at 1 when fraction reaches 1; a new interpolator is built on each call.
     */
    override fun transform(fraction: Float): Float {

        val interpolator = OvershootInterpolator(4.0f)
        return interpolator.getInterpolation(fraction)
    }
}
