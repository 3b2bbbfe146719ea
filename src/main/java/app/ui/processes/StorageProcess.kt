/*
 * Shows a full-screen progress screen for one numbered storage step, animating a percentage from 0
 * to 100 while a cache clear runs in the background. A keyed LaunchedEffect re-runs on each
 * progress change to add a small increment, and the status text, ring and percentage all read that
 * same progress state. Once progress passes 1, a one-shot block records a timestamp and then
 * either shows an interstitial and observes adDismissedState, or navigates straight to
 * currentRoute. Back presses are swallowed for the whole screen.
 */
package app.ui.processes

import ads.AdBanner
import ads.ScreenHelper.DisplayText
import ads.AppConfig.adDismissedState
import ads.AppConfig.currentRoute
import ads.AdManager.isInterstitialReady
import ads.AdManager.loadMrec
import ads.AppConfig.maxLabel
import ads.PreferenceStore.savePreference
import ads.AdManager.showInterstitial
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import app.R
import app.ui.window.StatusBarStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.round

@Composable
fun StorageProcess(navController: NavController?, statusBarStyle: StatusBarStyle?, step: String?, totalSteps: String?){
    val context = LocalContext.current
    // Shared fraction starting at 0; it drives the ring, the percentage text, the status text
    // choice and the completion check.
    val progress = remember { mutableStateOf(0f) }
    // Stays true until completion; clearing it stops the ticking effect and keeps the completion
    // block from running twice.
    val isAnimating = remember { mutableStateOf(true) }

    // Two looping animations move and tilt the overlaid icon; each swings out over 1000 ms and
    // then reverses, independent of progress.
    val transition = rememberInfiniteTransition()
    val iconOffsetY by transition.animateFloat(
        initialValue = 0f, targetValue = 15f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    val iconRotation by transition.animateFloat(
        initialValue = 0f, targetValue = 20f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Both assignments run on every recomposition, so the dismissed flag is reset and the route is
    // rebuilt each time the screen redraws; for step "2" of "3" the route ends in
    // step=2&totalSteps=3.
    adDismissedState.value = false
    currentRoute = "complete_screen?process=storage_process&step=$step&totalSteps=$totalSteps"
    // Picks a label pair by step: above half progress the first resource is shown, otherwise the
    // second, so step "2" shows clearing_junk at 0.3 and clear_junk at 0.6. Any step outside "1"
    // to "10", including null, gives an empty string.
    val statusText = when (step) {
        "1" -> if (progress.value > 0.5f) stringResource(R.string.suggestion_scan_media) else stringResource(R.string.suggestion_scaned_media)
        "2" -> if (progress.value > 0.5f) stringResource(R.string.clear_junk) else stringResource(R.string.clearing_junk)
        "3" -> if (progress.value > 0.5f) stringResource(R.string.empty_trash) else stringResource(R.string.emptying_trash)
        "4" -> if (progress.value > 0.5f) stringResource(R.string.clear_duplicate_files) else stringResource(R.string.duplicate_files)
        "5" -> if (progress.value > 0.5f) stringResource(R.string.large_files) else stringResource(R.string.scanned_large_files)
        "6" -> if (progress.value > 0.5f) stringResource(R.string.compress_media) else stringResource(R.string.compressing_media)
        "7" -> if (progress.value > 0.5f) stringResource(R.string.analyze_storage) else stringResource(R.string.storage_analysis)
        "8" -> if (progress.value > 0.5f) stringResource(R.string.delete_whatsapp_files) else stringResource(R.string.deleting_whatsapp_files)
        "9" -> if (progress.value > 0.5f) stringResource(R.string.clear_trash) else stringResource(R.string.emptied_trash)
        "10" -> if (progress.value > 0.5f) stringResource(R.string.delete_encrypted_files) else stringResource(R.string.deleted_encrypted_files)
        else -> ""
    }

    // Advances the progress one small step every 40 ms until it passes 1
    LaunchedEffect(progress.value, isAnimating.value) {
        // Keying on progress restarts the effect after each increment, so the loop is a chain of
        // single steps; at 0.005 per 40 ms, going from 0 to 1 takes about 200 steps, roughly 8
        // seconds.
        if (progress.value < 1f && isAnimating.value) {
            delay(40)
            progress.value += 0.005f
        }
    }

    // Deletion touches the file system for every package, so it runs on the IO dispatcher; it
    // starts once and runs alongside the progress animation without gating it.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            ClearCacheTask.clear(context)
        }
    }
    // Keyed on Unit, so the load is requested once on entering composition, not on every progress
    // tick.
    LaunchedEffect(Unit) {
        loadMrec(context)
    }

    // Back presses are consumed with no action, so the screen can only be left through the
    // completion block.
    BackHandler(enabled = true, onBack = EmptyCallback)

    Column(
        modifier = Modifier
            .background(Color(0xFF212329))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The smaller icon is stacked over the 200 dp image, shifted 75 dp right and moved by
            // the looping offset and rotation.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(R.drawable.process_image),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                Image(
                    painter = painterResource(R.drawable.process_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .offset(x = 75.dp)
                        .offset(y = iconOffsetY.dp)
                        .rotate(iconRotation)
                )
            }
            Box(
                modifier = Modifier.padding(vertical = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                drawProgressRing(
                    progress = progress.value,
                    progressColor = Color(0xFF40C4FF),
                    trackColor = Color(0xFF31343D),
                    strokeWidth = 10.dp
                )
                // The percentage is rounded, not truncated: a progress of 0.337 becomes 33.7 and
                // shows 34%.
                DisplayText(
                    text = "${round(progress.value * 100).toInt()}%",
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            // totalSteps must be a numeric string: null fails the non-null assertion and other
            // text fails toInt, both throwing during composition. With a single step the counter
            // line is hidden.
            if (totalSteps?.toInt()!! > 1) {
                DisplayText(
                    text = stringResource(R.string.step) + " " + step + " " + stringResource(R.string.of) + " " + totalSteps,
                    modifier = Modifier.padding(bottom = 40.dp),
                    fontSize = 24.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
        // Weighted like the spacers around it, so the free height is shared among them and the
        // status text sits below the ring area.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayText(
                text = statusText,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        Spacer(Modifier.weight(1f))
        // The banner sits at the bottom, after the last weighted spacer.
        AdBanner(placement = "memory")
    }

    // Runs inside composition, not in an effect; clearing isAnimating first makes every later
    // recomposition skip this block, so the timestamp and the ad are handled once.
    if (progress.value > 1f && isAnimating.value) {
        isAnimating.value = false
        // Stored as milliseconds since the epoch, in string form.
        savePreference(context, "storage_process_timestamp",  System.currentTimeMillis().toString())
        // All four labels make the same call; any other label skips the interstitial but still
        // registers the observer below.
        if (isInterstitialReady()) {
            if (maxLabel == "admob") {
                showInterstitial(context)
            }
            if (maxLabel == "admob_multi") {
                showInterstitial(context)
            }
            if (maxLabel == "max") {
                showInterstitial(context)
            }
            if (maxLabel == "ya") {
                showInterstitial(context)
            }
       // On this path nothing navigates here; the observer is bound to this screen's lifecycle
       // owner and receives navController, context and 2.
       val lifecycleOwner = LocalLifecycleOwner.current
       adDismissedState.observe(lifecycleOwner, FeatureObserver(lifecycleOwner, context, navController, 2))

        }
        else {
            // Without a ready ad, navigation goes at once to currentRoute with NavigateHomeAction
            // applied to the options; a null navController skips it.
            navController?.navigate(currentRoute, NavigateHomeAction)
        }
    }
}
