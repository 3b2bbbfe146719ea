/*
 * Shows a timed scanning screen for one step of a multi-step boost sequence, then moves on to a
 * completion route. A LaunchedEffect keyed on progress raises it by 0.005 every 40 ms, and each
 * change redraws the ring, the percentage and a label picked from step. Once progress passes 1,
 * the finish block stores a timestamp and does one of two things. It either shows an interstitial
 * and waits on the shared AppConfig.adDismissedState flag before navigating, or navigates at once.
 * Both paths navigate to AppConfig.currentRoute, which this composable sets on every composition.
 */
package app.ui.processes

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import kotlin.math.round
import ads.AdManager
import ads.AppConfig
import ads.AdBanner as MrecAd
import ads.PreferenceStore
import app.R
import app.ui.window.StatusBarStyle

@Composable
fun BoostProcess(navController: NavHostController?, statusBarStyle: StatusBarStyle?, step: String, totalSteps: String) {
    val context = LocalContext.current
    // Runs from 0 to about 1 and survives recomposition through remember, so each tick of the
    // effect below causes a redraw.
    var progress by remember { mutableStateOf(0f) }
    // Guards both the ticking effect and the finish block, so the finish work runs only once after
    // this turns false.
    var isProcessRunning by remember { mutableStateOf(true) }

    // Animation for the glow effect
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Rises from 0 to 0.4 over 1500 ms and falls back, a 3-second cycle, and is used as the alpha
    // of the tint drawn over the rocket.
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    val dismissedState = AppConfig.adDismissedState
    // Reset to false on every composition, so the observer registered in the finish block starts
    // from a not-dismissed value.
    dismissedState.value = false
    // This is the route opened when the scan ends, e.g. step "3", totalSteps "10" gives
    // "complete_screen?process=boost_process&step=3&totalSteps=10".
    val navigationString = "complete_screen?process=boost_process&step=$step&totalSteps=$totalSteps"
    // The observer callback reads the route back from AppConfig rather than from this local value.
    AppConfig.currentRoute = navigationString
    // Stays empty when step is not one of "1" to "10". For a known step, the first label shows up
    // to the halfway point and the second after it; for example, progress 0.505 on step "2" gives
    // the download label.
    var scanningText = ""
    if (step == "1") {
        scanningText = stringResource(id = R.string.apps)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.app_cache)
        }
    }
    if (step == "2") {
        scanningText = stringResource(id = R.string.dcim)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.download)
        }
    }
    if (step == "3") {
        scanningText = stringResource(id = R.string.whatsapp)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.file)
        }
    }
    if (step == "4") {
        scanningText = stringResource(id = R.string.statusSaver)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.trash)
        }
    }
    if (step == "5") {
        scanningText = stringResource(id = R.string.emptyFolder)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.directory)
        }
    }
    if (step == "6") {
        scanningText = stringResource(id = R.string.video)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.image)
        }
    }
    if (step == "7") {
        scanningText = stringResource(id = R.string.audio)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.misc)
        }
    }
    if (step == "8") {
        scanningText = stringResource(id = R.string.cache)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.backups)
        }
    }
    if (step == "9") {
        scanningText = stringResource(id = R.string.documents)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.google_cache)
        }
    }
    if (step == "10") {
        scanningText = stringResource(id = R.string.residual)
        if (progress > 0.5) {
            scanningText = stringResource(id = R.string.unused_app)
        }
    }
    // Progress bar loading and updates: one step per launch, the effect restarts whenever progress changes
    LaunchedEffect(progress, isProcessRunning) {
        if (progress < 1f && isProcessRunning) {
            // Each launch waits 40 ms, then adds 0.005, so about 200 ticks, roughly 8 seconds,
            // carry progress from 0 to 1. Ticking stops once progress reaches 1 or the run is
            // marked finished.
            delay(40)
            progress += 0.005f
        }
    }
    // Keyed on Unit, so the MREC load is requested once, when this composable enters composition.
    LaunchedEffect(Unit) {
        AdManager.loadMrec(context)
    }

    // Back presses are swallowed for the whole scan.
    BackHandler(enabled = true, onBack = NoOpAction)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(0xFF212329),
                shape = RectangleShape
            )
    ) {
        // This spacer, the label column and the bottom spacer each take weight 1, splitting the
        // space left by the graphic, ring, step text and ad into three equal parts.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painterResource(id = R.drawable.boost_track),
                    contentDescription = null,
                    modifier = Modifier
                        .size(200.dp)
                        .offset(x = (-10).dp)
                )
                Box(modifier = Modifier.offset(x = 80.dp, y = (-60).dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.rocket_icon),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp)
                    )
                    // Drawn on top of the same rocket image; its black tint fades in and out with
                    // glowAlpha, darkening the rocket at up to 40% opacity.
                    Image(
                        painter = painterResource(R.drawable.rocket_icon),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp), // Smaller size
                        colorFilter = ColorFilter.tint(Color(red = 0f, blue = 0f, green = 0f, alpha = glowAlpha)) // Apply glow effect only to rocket
                    )
                }
            }

            Box(modifier = Modifier.padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                drawProgressRing(
                    progress = progress,
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                // round gives the nearest whole percent; for example, progress 0.503 shows 50%.
                Text(
                    text = "${round(progress * 100).toInt()}%",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            // Joins the scanning_item string, the step, the of string and totalSteps with spaces,
            // for example step 3 of 10.
            Text(
                text = stringResource(id = R.string.scanning_item) +
                        " $step " + stringResource(id = R.string.of) + " $totalSteps",
                modifier = Modifier.padding(bottom = 40.dp),
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = scanningText,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Follows the last weighted spacer, so the banner sits at the bottom of the screen.
        MrecAd("cpu")
    }


    // Checked on every composition. The strict > 1 means the block runs after the tick that lifts
    // progress past 1, and setting isProcessRunning to false first keeps later recompositions from
    // repeating it.
    if (progress > 1 && isProcessRunning) {
        isProcessRunning = false
        // Stores the finish time, in milliseconds since the epoch, as a string under
        // boost_process_timestamp.
        PreferenceStore.savePreference(
            context,
            "boost_process_timestamp",
            System.currentTimeMillis().toString()
        )
        if (AdManager.isInterstitialReady()) {

            // All four label checks make the same call, so a ready interstitial is shown only when
            // maxLabel is admob, admob_multi, max or ya. Any other value shows nothing, yet the
            // screen still waits on the dismissal flag below.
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


            // The observer is tied to this lifecycle owner. Once it sees true, it removes the
            // observers for this owner before navigating, so a later true does not navigate again.
            val lifecycleOwner = LocalLifecycleOwner.current

            // Leaves the screen once the interstitial has been dismissed
            dismissedState.observe(lifecycleOwner) { adDismissed ->
                if (adDismissed) {
                    dismissedState.removeObservers(lifecycleOwner)
                    navController?.navigate(AppConfig.currentRoute) { NavOptionsReset.invoke(this) }
                }
            }
        } else {

            // With no interstitial ready, the screen moves to the completion route at once. A null
            // navController makes both navigation calls do nothing.
            navController?.navigate(AppConfig.currentRoute) { PopUpNavOptions.invoke(this) }
        }
    }
}
