/*
 * Shows a timed fake progress screen that counts from 0% to 100% in small steps, with an animated
 * icon, a status line and an ad banner. A keyed effect adds to the progress state every 40 ms
 * until it reaches 1. Once the progress passes 1, the screen either shows an interstitial ad and
 * hands control to an observer of the ad-dismissed state, or loads an ad for later and navigates
 * straight to the completion route. Back presses are swallowed while the screen is shown.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ads.AdBanner
import ads.AdManager
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import app.R
import kotlinx.coroutines.delay
import kotlin.math.round

@Composable
fun SecureBrowserProcess(
    navController: NavController?,
    statusBar: Any?
) {

    val context = LocalContext.current

    // Progress as a fraction that starts at 0 and ends just above 1 after the last step.
    val progress = remember { mutableStateOf(0F) }

    // Gates both the stepping effect and the one-time completion branch below.
    val isLooping = remember { mutableStateOf(true) }

    val infiniteTransition = rememberInfiniteTransition()
    // Moves the icon down from 0 to 15 dp over one second, then back, with no end.
    val iconOffset = infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 15F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Tilts the icon from 0 to 20 degrees and back on the same one-second cycle.
    val iconRotation = infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 20F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // This sits in the composable body, so the flag is reset to false on every recomposition, not
    // only once.
    AppConfig.adDismissedState.value = false

    // The same route string is the navigation target in the branch where no ad is ready.
    AppConfig.currentRoute = "complete_screen?process=securebrowser_process"

    val status = when {
        // Progress from 0 through 0.5 shows the first message, and anything above 0.5 shows the
        // second.
        progress.getProgress() in 0F..0.5F -> stringResource(R.string.encrypting_deployment)
        progress.getProgress() > 0.5F -> stringResource(R.string.finalizing_sequence)
        else -> ""
    }

    // Advances one step; the effect restarts whenever the progress value changes
    LaunchedEffect(key1 = progress.getProgress(), key2 = isLooping.value) {
        // Each run waits 40 ms and adds 0.005, which changes the key and restarts the effect.
        // About 200 steps, roughly 8 seconds, bring the value to 1.
        if (progress.getProgress() < 1F && isLooping.value) {
            delay(40)
            progress.value = progress.getProgress() + 0.005f
        }
    }


    // Keyed on Unit, so the MREC load starts only once per entry into composition.
    LaunchedEffect(Unit) {
        AdManager.loadMrec(context)
    }

    // Enabled with a no-op callback, so the system back press is consumed and does nothing.
    BackHandler(true, EmptyAction)

    // round rounds halves to even, so progress 0.125 gives 12.5 and shows "12%".
    val progressText =
        "${round(progress.getProgress() * 100).toInt()}%"

    Column(
        modifier = Modifier
            .background(Color(0xFF212329))
            .fillMaxSize()
    ) {
        // This spacer, the status column and the bottom spacer all have weight 1, so they share
        // the leftover height equally.
        Spacer(modifier = Modifier.weight(1F))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.process_circle),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                // The icon sits 75 dp right of centre and bobs and tilts with the two infinite
                // animations.
                Image(
                    painter = painterResource(R.drawable.process_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .offset(x = 75.dp)
                        .offset(y = iconOffset.value.dp)
                        .rotate(iconRotation.value)
                )
            }
            Box(
                modifier = Modifier.padding(vertical = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                drawProgressRing(
                    progress = progress.getProgress(),
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                AppText(
                    text = progressText,
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                text = status,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.weight(1F))
        AdBanner("memory")
    }

    // Setting isLooping to false first means this block runs only once, and it also stops the
    // stepping effect.
    if (progress.getProgress() > 1F && isLooping.value) {
        isLooping.value = false
        if (AdManager.isInterstitialReady()) {
            // Each listed label makes the same call. Any other maxLabel value shows no ad but
            // still registers the observer below.
            when {
                AppConfig.maxLabel == "admob" -> {
                    AdManager.showInterstitial(context)
                }

                AppConfig.maxLabel == "admob_multi" -> {
                    AdManager.showInterstitial(context)
                }

                AppConfig.maxLabel == "max" -> {
                    AdManager.showInterstitial(context)
                }

                AppConfig.maxLabel == "ya" -> {
                    AdManager.showInterstitial(context)
                }
            }
            // Read inside the branch, so the lifecycle owner is looked up only when an ad was
            // ready.
            val lifecycleOwner = LocalLifecycleOwner.current
            // Observes the dismissed flag for as long as the lifecycle owner is alive, passing the
            // context, navController and 1 to FeatureObserver.
            AppConfig.adDismissedState.observe(
                lifecycleOwner,
                FeatureObserver(lifecycleOwner, context, navController, 1)
            )
        } else {
            // No ad is ready here, so one starts loading for later use while the screen leaves at
            // once.
            AdManager.loadInterstitial(context)
            // A null navController skips navigation and leaves the user on this screen.
            navController?.navigate(AppConfig.currentRoute, NavigateClearBackStackOptions)
        }
    }
}

/**
 * Every read of the progress state in this file goes through this accessor.
 */
private fun MutableState<Float>.getProgress(): Float = this.value
