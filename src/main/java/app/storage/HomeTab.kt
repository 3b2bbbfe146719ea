/*
 * Builds the home tab from counts and timestamps cached in PreferenceStore: a health score, an
 * animated bar and status line for that score, feature cards that fade in one by one, and a
 * premium row at the bottom. The score is worked out on every composition from which checks are
 * still fresh. A LaunchedEffect starts ScanRevealRunner, which sets each card's visibility flag in
 * turn and sets progressVisible last. Setting progressVisible moves the bar's target from 0 to the
 * score. When that animation ends, calculating is cleared, and the title's spinner gives way to
 * the percentage.
 */
package app.storage

import app.R
import ads.AppConfig
import ads.ScreenHelper.DisplayText
import ads.PreferenceStore
import android.content.Context
import android.os.BatteryManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.layout.ScreenScaffold
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * navController is used only by the premium row, while tabNavController is handed to every card.
 */
@Composable
fun HomeTab(navController: NavController, tabNavController: NavHostController){

    val context = LocalContext.current

    // Bouncing offset handed to the feature cards
    val bounceTransition = rememberInfiniteTransition()
    // Swings from -10 to 0 over 500 ms and back again (Reverse), so one full cycle is 1000 ms. The
    // State object itself, not its current value, goes to the cards, so each card reads the offset
    // as it moves.
    val bounceOffset = bounceTransition.animateFloat(
        initialValue = -10.0f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(tween(500, easing = FastOutSlowInEasing), RepeatMode.Reverse)
    )

    // Stays true until the bar's animation finishes. While it is true, the title shows no number
    // and a spinner sits beside it.
    val calculating = remember { mutableStateOf(true) }
    // There is one flag per card, plus progressVisible. All start false and are set only by
    // ScanRevealRunner, in the order the cards appear.
    val boostVisible = remember { mutableStateOf(false) }
    val storageVisible = remember { mutableStateOf(false) }
    val protectVisible = remember { mutableStateOf(false) }
    val batteryVisible = remember { mutableStateOf(false) }
    val antihackVisible = remember { mutableStateOf(false) }
    val progressVisible = remember { mutableStateOf(false) }
    // Counts are stored as strings, with "0" passed as the default. A null result leaves apps
    // null, and BatteryCard then gets 0 through the elvis. A non-numeric string makes toInt throw.
    val appsRaw = PreferenceStore.getPreference(context, "apps_total", "0")
    val apps = appsRaw?.toInt()
    // The battery card's fallback, when no user app is counted: the charge level in percent, read
    // once as the tab enters composition, not on each frame of the progress animation.
    val batteryLevel = remember {
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
    val junkRaw = PreferenceStore.getPreference(context, "junk_total", "0")
    val junkTotal = junkRaw?.toInt()
    val threatAppsRaw = PreferenceStore.getPreference(context, "threats_apps_total", "0")
    // Unlike apps and junk, the threat counts go through !!, so a null result throws here instead
    // of being carried on.
    val threatAppsTotal = threatAppsRaw!!.toInt()
    val threatFeaturesRaw = PreferenceStore.getPreference(context, "threats_features_total", "0")
    val threatFeaturesTotal = threatFeaturesRaw!!.toInt()
    // A threat from either source counts. For example, 0 apps and 2 features gives a total of 2,
    // so hasThreats is true.
    val total = threatAppsTotal + threatFeaturesTotal
    val hasThreats = total > 0

    // Base score. Each check below that is still fresh adds its step to this 0.2 start.
    var progress = 0.2f

    // Each *_process_timestamp holds the epoch milliseconds of its check's last run. 600000 ms is
    // 10 minutes, so boost is due once more than 10 minutes have passed. A stored "0" makes the
    // difference the whole current epoch time, so that check counts as due.
    val currentTime = System.currentTimeMillis()
    val boostTimestamp = PreferenceStore.getPreference(context, "boost_process_timestamp", "0")
    val isBoostDue = (currentTime - boostTimestamp!!.toLong()) > 600000

    // Storage check goes stale after 20 minutes
    val storageCurrentTime = System.currentTimeMillis()
    val storageTimestamp = PreferenceStore.getPreference(context, "storage_process_timestamp", "0")
    val isStorageDue = (storageCurrentTime - storageTimestamp!!.toLong()) > 1_200_000L

    val protectTimestamp = PreferenceStore.getPreference(context, "protect_process_timestamp", "0")
    var isProtectDue = (System.currentTimeMillis() - protectTimestamp!!.toLong()) > 600000
    // Any known threat marks protect as due whatever its timestamp says, so the protect step adds
    // nothing to the score while threats remain.
    if (hasThreats) isProtectDue = true

    val batteryTimestamp = PreferenceStore.getPreference(context, "battery_process_timestamp", "0")
    val isBatteryDue = (System.currentTimeMillis() - batteryTimestamp!!.toLong()) > 600000

    val antihackTimestamp = PreferenceStore.getPreference(context, "antihack_process_timestamp", "0")
    // This is worked out on both routes, but it feeds the score and AntihackCard only on the route
    // other than "f".
    val isAntihackDue = (System.currentTimeMillis() - antihackTimestamp!!.toLong()) > 600000

    // Route "f" scores boost, storage, protect and battery at 0.2 each. The other route scores
    // storage at 0.2, and protect and antihack at 0.3 each. Both have the same top, 0.2 plus 0.8.
    // Example on the other route: storage fresh, protect due from a threat, antihack fresh gives
    // 0.2 + 0.2 + 0.3 = 0.7, which lands in the attention band.
    if (AppConfig.startRoute == "f") {
        if (!isBoostDue) progress = progress + 0.2f
        if (!isStorageDue) progress = progress + 0.2f
        if (!isProtectDue) progress = progress + 0.2f
        if (!isBatteryDue) progress = progress + 0.2f
    } else {
        if (!isStorageDue) progress = progress + 0.2f
        if (!isProtectDue) progress = progress + 0.3f
        if (!isAntihackDue) progress = progress + 0.3f
    }

    // Holding the target at 0 until progressVisible is set makes the bar start empty. It then
    // grows to the score over 2000 ms once the cards have been revealed.
    var targetProgress = 0.0f
    if (progressVisible.value) targetProgress = progress
    // finishedListener is what ends the calculating phase: it runs when the animation toward the
    // current target settles.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(2000, easing = LinearOutSlowInEasing),
        finishedListener = { calculating.value = false }
    )
    // Blends from red at 0 to green at 1 by the animated value, so the bar shifts hue as it fills.
    // A value of 0.5 gives the midpoint of the two colours.
    val progressColor = lerp(Color.Red, Color.Green, animatedProgress)
    var statusText = ""
    // The text is picked from the final score, not the animated one. It is progress_clean at 1.0
    // or more, progress_attention from 0.4, and progress_problem below that.
    if (progress >= 1.0f) {
        statusText = stringResource(R.string.progress_clean)
    } else if (progress >= 0.4f) {
        statusText = stringResource(R.string.progress_attention)
    } else {
        statusText = stringResource(R.string.progress_problem)
    }

    // Because it is keyed on Unit, the reveal runs once while HomeTab stays in composition.
    // Dispatchers.Default keeps the runner's Thread.sleep calls off the main thread.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Default) {
            ScanRevealRunner(boostVisible, storageVisible, protectVisible, batteryVisible, antihackVisible, progressVisible).run()
        }
    }

    ScreenScaffold("Main") {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.weight(1.0f).padding(horizontal = 20.dp, vertical = 20.dp)) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The number is the final score, not the animated one, multiplied by 100
                        // and truncated by toInt. It stays blank until calculating clears.
                        val titleText = stringResource(2131820821) + ": " +
                            (if (calculating.value) "" else "${(progress * 100).toInt()}%")
                        DisplayText(
                            text = titleText,
                            modifier = Modifier.weight(1.0f),
                            fontSize = 28.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Left
                        )
                        // The spinner shows only while calculating. The spacer after it keeps a
                        // small gap at the end of the row.
                        if (calculating.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(28.dp),
                                color = Color.White,
                                strokeWidth = 4.dp
                            )
                            Spacer(modifier = Modifier.weight(0.1f))
                        }
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Driven by animatedProgress, so the bar starts at 0 and fills toward the
                    // score, taking its colour from progressColor.
                    LinearProgressIndicator(
                        progress = animatedProgress,
                        modifier = Modifier.fillMaxWidth().height(10.dp).clip(RoundedCornerShape(5)),
                        color = progressColor,
                        backgroundColor = Color(0xFF31343D)
                    )
                }
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp)) {
                    DisplayText(
                        text = statusText,
                        fontSize = 16.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
                // Boost and battery cards appear only on route "f", and antihack only on the other
                // route. This matches which checks feed the score above.
                if (AppConfig.startRoute == "f") {
                    AnimatedVisibility(visible = boostVisible.value, enter = fadeIn()) {
                        BoostCard(tabNavController, isBoostDue, bounceOffset)
                    }
                }
                AnimatedVisibility(visible = storageVisible.value, enter = fadeIn()) {
                    // junkTotal may be null and is passed on as it is.
                    StorageCard(tabNavController, isStorageDue, junkTotal, bounceOffset)
                }
                AnimatedVisibility(visible = protectVisible.value, enter = fadeIn()) {
                    (ProtectCard(tabNavController, isProtectDue, bounceOffset) as @Composable AnimatedVisibilityScope.() -> Unit)(this)
                }
                if (AppConfig.startRoute == "f") {
                    AnimatedVisibility(visible = batteryVisible.value, enter = fadeIn()) {
                        // When apps is null the card gets 0. batteryLevel is the charge read once
                        // when the tab entered composition.
                        BatteryCard(tabNavController, isBatteryDue, apps ?: 0, batteryLevel, bounceOffset)
                    }
                } else {
                    AnimatedVisibility(visible = antihackVisible.value, enter = fadeIn()) {
                        (AntihackCard(tabNavController, isAntihackDue, bounceOffset) as @Composable AnimatedVisibilityScope.() -> Unit)(this)
                    }
                }
            }
            // The whole row is one click target and uses the outer navController, while the cards
            // navigate with tabNavController.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF424652))
                    .clickable { openPremium(navController) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(50.dp).padding(start = 10.dp),
                    tint = Color(0xFF40C4FF)
                )
                Column(modifier = Modifier.padding(15.dp)) {
                    DisplayText(
                        text = stringResource(2131821140),
                        fontSize = 16.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                    DisplayText(
                        text = stringResource(2131820574),
                        fontSize = 14.sp,
                        color = Color.White,
                        textAlign = TextAlign.Left
                    )
                }
                // The weighted spacer pushes the arrow icon to the right end of the row.
                Spacer(modifier = Modifier.weight(1.0f))
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(34.dp).padding(end = 10.dp),
                    tint = Color.White.copy(alpha = 1.0f)
                )
            }
        }
    }
}
