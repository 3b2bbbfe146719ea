/*
 * Shows a timed battery step screen: a progress value climbs from 0 to just past 1 through a keyed
 * LaunchedEffect loop, driving a ring, a percentage and a step-specific message that switches at
 * the halfway mark. A looping transition bobs and tilts an icon meanwhile. Each composition writes
 * shared AppConfig state, resetting the ad-dismissed flag and setting the completion route. When
 * progress passes 1, the run is saved to PreferenceStore. The screen then navigates to that route
 * at once, or after a ready interstitial reports dismissal through the shared LiveData.
 */
package app.ui.processes

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import ads.AdManager
import ads.AppConfig
import ads.PreferenceStore
import ads.AdBanner as ScreenFooter
import app.R
import app.ui.window.StatusBarStyle
import kotlinx.coroutines.delay
import kotlin.math.round

@Composable
fun BatteryProcess(
    navController: NavController?,
    statusBarStyle: StatusBarStyle,
    step: String,
    totalSteps: String,
    batteryMode: String?
) {
    val context = LocalContext.current
    // progress is the completed fraction of the run; isRunning turns false once completion
    // handling starts, so that handling runs a single time.
    var progress by remember { mutableStateOf(0f) }
    var isRunning by remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition()
    // Both animations share one transition and a 1000 ms reversing tween, so the icon moves down
    // 15 dp while tilting 20 degrees, then returns.
    val iconOffsetY by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 15f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        )
    )

    val iconRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 20f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        )
    )

    // This shared flag is reset to false on every recomposition, so only a dismissal that arrives
    // after this screen has drawn can trigger the navigation below.
    val liveData: MutableLiveData<Boolean> = AppConfig.adDismissedState
    liveData.value = false
    // Rewritten on every recomposition with this step's values; both navigation calls below read
    // it back as their destination.
    AppConfig.currentRoute =
        "complete_screen?process=battery_process&step=${step}&totalSteps=${totalSteps}"

    // Step values "1" to "10" each pick a pair of strings, and the second string of the pair takes
    // over once progress exceeds 0.5; any other step value leaves the message empty.
    var scanningText = ""

    if (step == "1") {
        scanningText = stringResource(2131820991)
        if (progress > 0.50) {
            scanningText = stringResource(2131821033)
        }
    }
    if (step == "2") {
        scanningText = stringResource(2131820781)
        if (progress > 0.50) {
            scanningText = stringResource(2131821113)
        }
    }
    if (step == "3") {
        scanningText = stringResource(2131820925)
        if (progress > 0.50) {
            scanningText = stringResource(2131820898)
        }
    }
    if (step == "4") {
        scanningText = stringResource(2131820670)
        if (progress > 0.50) {
            scanningText = stringResource(2131820752)
        }
    }
    if (step == "5") {
        scanningText = stringResource(2131820630)
        if (progress > 0.50) {
            scanningText = stringResource(2131820990)
        }
    }
    if (step == "6") {
        scanningText = stringResource(2131821054)
        if (progress > 0.50) {
            scanningText = stringResource(2131820671)
        }
    }
    if (step == "7") {
        scanningText = stringResource(2131820734)
        if (progress > 0.50) {
            scanningText = stringResource(2131820989)
        }
    }
    if (step == "8") {
        scanningText = stringResource(2131820735)
        if (progress > 0.50) {
            scanningText = stringResource(2131821295)
        }
    }
    if (step == "9") {
        scanningText = stringResource(2131820743)
        if (progress > 0.50) {
            scanningText = stringResource(2131821294)
        }
    }
    if (step == "10") {
        scanningText = stringResource(2131821052)
        if (progress > 0.50) {
            scanningText = stringResource(2131820860)
        }
    }
    // Advances the progress by 0.5% every 40 ms while the process is running
    LaunchedEffect(progress, isRunning) {
        // Each change of progress restarts this effect, so the 40 ms wait and increment repeat;
        // about 200 increments, roughly 8 seconds, carry progress from 0 past 1.
        if (progress < 1f && isRunning) {
            delay(40)
            progress += 0.005f
        }
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, the interstitial load starts once on first composition, which gives it
        // the length of the run to become ready.
        AdManager.loadInterstitial(context)
    }
    // An enabled handler with an empty body takes the system Back press, so Back does nothing
    // while this screen is shown.
    BackHandler(true, {

    })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF212329))
    ) {
        // The top spacer, the message column and the bottom spacer each take weight 1, so they
        // split the leftover height equally.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_splash),
                    contentDescription = null,
                    modifier = Modifier
                        .size(200.dp)
                )
                // Drawn over the 200 dp background, shifted 75 dp right of centre, then moved and
                // rotated by the animated values.
                Image(
                    painter = painterResource(id = R.drawable.memory_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .offset(x = 75.dp)
                        .offset(y = iconOffsetY.dp)
                        .rotate(iconRotation)
                )
            }
            Box(
                modifier = Modifier
                    .padding(vertical = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                // Receives the raw progress fraction, the same value the percentage text below is
                // computed from.
                drawProgressRing(
                    progress = progress,
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                // Rounds to the nearest whole percent, so progress 0.503 reads 50%.
                Text("${round(progress * 100).toInt()}%", color = Color.White, fontSize = 28.sp)
            }
            // With step 3 and totalSteps 10, the numbers 3 and 10 appear on either side of the
            // R.string.of text, after the leading resource label.
            Text(
                "${stringResource(2131821111)} $step ${stringResource(R.string.of)} $totalSteps",
                modifier = Modifier.padding(bottom = 40.dp),
                color = Color.White,
                fontSize = 24.sp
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
                color = Color.White,
                fontSize = 24.sp
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Placed last, under the bottom spacer, so it sits at the foot of the screen.
        ScreenFooter("battery")
    }
    // When finished, store the run and move on, showing an interstitial first if one is ready
    if (progress > 1f && isRunning) {
        // Cleared first, so later recompositions with progress still above 1 skip this block and
        // the progress effect stops looping.
        isRunning = false
        // The timestamp is stored as epoch milliseconds in string form.
        PreferenceStore.savePreference(
            context,
            "battery_process_timestamp",
            System.currentTimeMillis().toString()
        )
        // The mode is stored only when batteryMode is non-null and non-empty. Otherwise the earlier
        // value is kept.
        if (!batteryMode.isNullOrEmpty()) {
            PreferenceStore.savePreference(context, "battery_mode", batteryMode)
        }
        // Each of the four labels makes the same showInterstitial call; for any other label no ad
        // is shown here, yet the observer below still waits for the dismissal flag.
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
            // Registered with the current lifecycle owner; when the flag turns true, the screen
            // navigates to the stored route.
            liveData.observe(
                LocalLifecycleOwner.current,
                Observer { isDismissed ->
                    if (isDismissed) {
                        navController?.navigate(AppConfig.currentRoute) {
                            // popUpTo(0) pops the back stack before the completion route opens, so
                            // this screen is not returned to.
                            popUpTo(0)
                        }
                    }
                })
        } else {
            // With no ready interstitial, navigation to the completion route happens immediately.
            navController?.navigate(AppConfig.currentRoute) {
                popUpTo(0)
            }
        }
    }
}
