/*
 * Draws a boost screen that reads device memory, the installed-package count and battery
 * temperature, then shows either a clickable red boost state or an inert green finished state.
 * Which state appears depends on a timestamp in PreferenceStore, which is read again on every
 * recomposition of BoostTab. A coroutine refreshes available memory and the app figure about every
 * four seconds. Each change to available memory recomposes the screen and restarts that coroutine.
 * Each of the three boost controls on the screen may start an interstitial load through AdManager
 * before navigating to the boost_process route, and a first-run tutorial popup stays up until its
 * dismissal writes a flag back to the same store.
 */
package app.storage

import ads.AdManager
import ads.AppConfig
import ads.PreferenceStore
import ads.ScreenHelper
import app.R
import app.layout.ScreenScaffold
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.abs

/**
 * Takes a nullable NavController; when it is null, every navigate call below is skipped by the
 * safe call, so taps only reach AdManager.
 */
@Composable
fun BoostTab(navController: NavController?) {
    val context = LocalContext.current
    // One transition drives both the icon tint and the tutorial arrow, so both animations run for
    // as long as BoostTab stays in composition.
    val infiniteTransition = rememberInfiniteTransition()
    // tween(500, 1000) is a 500 ms fade after a 1000 ms delay. With RepeatMode.Reverse the delay
    // applies in each direction, so the tint rests about a second on each color and one round trip
    // takes about three seconds.
    val highlightColor by infiniteTransition.animateColor(
        initialValue = Color(0xFF40C4FF),
        targetValue = Color.Cyan,
        animationSpec = infiniteRepeatable(tween(500, 1000, FastOutSlowInEasing), RepeatMode.Reverse)
    )
    // Moves between 0 and 14 with no delay, 500 ms each way. The value is used as a dp offset on
    // the tutorial arrow, giving a 14 dp bob once per second.
    val arrowOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 14f,
        animationSpec = infiniteRepeatable(tween(500, easing = LinearEasing), RepeatMode.Reverse)
    )
    // The string "0", also the default when nothing is stored, means the tutorial has not been
    // dismissed; the popup's dismiss handler writes "1".
    val tutorialPref = PreferenceStore.getPreference(context, "boost_tutorial_shown", "0")
    // Read during composition, not held in state, so the time and the boost decision change only
    // when BoostTab recomposes, which the memory loop causes whenever available memory changes.
    val currentTime = System.currentTimeMillis()
    // Defaults to "0", so a device that has never boosted gets needsBoost true. The !! asserts the
    // stored value is non-null, and toLong requires plain decimal digits; any other stored text
    // throws during composition.
    val processTimestamp = PreferenceStore.getPreference(context, "boost_process_timestamp", "0")
    // A boost is offered again once ten minutes have passed since the last one
    val needsBoost = currentTime - processTimestamp!!.toLong() > 600_000

    // Memory is queried in the composition body, so memoryInfo is refilled on every recomposition,
    // while the loop further down refills the same object from the IO dispatcher.
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    // Free memory in MB. It starts at 0, which makes memoryUsedPercent show 100 until the first
    // read and lets the refresh effect skip its initial wait on its first launch.
    var availableMemory by remember { mutableStateOf(0) }
    // totalMem is in bytes; dividing by 1073741824 (2^30) gives GiB, and rint(x*100)/100 keeps two
    // decimals. Example: 4,000,000,000 bytes is 3.7252 GiB, 372.53 rounds to 373, shown as 3.73.
    val totalMemGB = Math.rint(memoryInfo.totalMem.toDouble() / 1073741824 * 100) / 100
    // The free share is availableMemory over totalMemGB converted back to MB, rounded to a whole
    // percent and subtracted from 100. Example: 1500 MB free of 3.73 GB gives 1500 / 3819.52 =
    // 0.3927, which rounds to 39, so 61 % used. totalMemGB is already rounded, so the result can
    // differ from the exact share by a fraction of a percent.
    val memoryUsedPercent = 100 - Math.rint(availableMemory / (1024 * totalMemGB) * 100).toInt()
    // Recomputed by the refresh loop from the installed-package list; this is the number shown on
    // the apps card.
    var appsCount by remember { mutableStateOf(0) }
    // The state object is kept apart from the delegated showTutorial so it can serve as an effect
    // key and be passed to BoostTutorialDismisser and BoostTutorialStartAction; both names read
    // and write the same state.
    val showTutorialState = remember { mutableStateOf(false) }
    var showTutorial by showTutorialState
    // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
    // intent without subscribing to updates. The temperature is therefore a snapshot taken at each
    // recomposition, and the intent may be null, which is handled below.
    val batteryStatus = context.registerReceiver(
        null,
        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    )

    // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division truncates, so 318
    // becomes 31. A missing intent or extra falls back to 250, giving 25.
    val temperatureC = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 250) ?: 250) / 10

    //if preference is 0 then set showTutorial to true
    LaunchedEffect(tutorialPref, showTutorialState) {
        // Runs again whenever the preference value read in this composition changes. After
        // dismissal it reads "1" and leaves showTutorial alone; this effect only ever sets the
        // flag to true.
        if (tutorialPref == "0") {
            showTutorial = true
        }
    }

    // Keyed on availableMemory: each time the loop writes a different value, the next
    // recomposition cancels this coroutine during its delay and starts a new one. The loop keeps
    // running in place only while the reading stays the same.
    LaunchedEffect(availableMemory) {
        withContext(Dispatchers.IO) {
            // The package list is fetched once per effect launch, so it is reloaded on every
            // restart but not on every loop pass; the IO dispatcher keeps this and the memory
            // queries off the main thread.
            val packages = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            // On the first launch availableMemory is 0, so the first reading is taken at once. On
            // later restarts the 4000 ms wait keeps readings about four seconds apart instead of
            // re-reading right after each change.
            if (availableMemory != 0) {
                delay(4000)
            }
            // Runs until the effect is cancelled by a key change or by BoostTab leaving
            // composition; the delay calls are where that cancellation takes effect.
            while (true) {
                activityManager.getMemoryInfo(memoryInfo)
                // availMem is in bytes, and two divisions by 1024 give MB, so 1,610,612,736 bytes
                // becomes 1536. Writing this state is what causes the recomposition and effect
                // restart described above.
                availableMemory = abs((memoryInfo.availMem / 1024 / 1024).toInt())
                // A third of the installed package count plus a random offset from -5 to 5
                // inclusive, drawn again each pass. With 180 packages the shown value moves within
                // 55 to 65.
                appsCount = (packages.size / 3) + (-5..5).random()
                // Waits even when no memory is reported, so a 0 MB reading cannot spin this loop.
                delay(4000)
            }
        }
    }

    // The screen body is hosted by ScreenScaffold under the name "Main"; the tutorial Popup is
    // declared after it and opens in its own window above this content.
    ScreenScaffold("Main") {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 20.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
            ) {
                // The title keeps its natural height above the weighted columns.
                ScreenHelper.DisplayText(
                    text = stringResource(R.string.boost_title),
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Clip
                )
            }
            // This column's weight(3f) and the status column's weight(1f) split the height left
            // after the title, cards and temperature card 3:1 between the circle and the status
            // text.
            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both branches draw the same 245 dp gradient disc and 155 dp inner circle. Only
                // the boost branch is clickable and uses the red circle with the boost label; the
                // done branch is green and has no action.
                if (needsBoost) {
                    // clickable comes before fillMaxWidth, so the touch target spans the full row
                    // width, not only the disc. The unbounded ripple radius of 125 dp roughly
                    // matches the 245 dp disc's 122.5 dp radius.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 125.dp),
                                onClick = {
                                    if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                        // A load is requested only when no interstitial is ready
                                        // and interstitialRetries is exactly 0.0; otherwise the
                                        // tap skips it. Navigation follows either way without
                                        // waiting for the ad, and the route always starts at step
                                        // 1 with AppConfig.totalSteps appended.
                                        AdManager.loadInterstitial(context)
                                    }
                                    navController?.navigate(
                                        "boost_process?step=1&totalSteps=" + AppConfig.totalSteps,
                                        NavigateOptionsOne
                                    )
                                }
                            )
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Children of a Box draw in declaration order: outer disc, then inner
                        // circle, then icon and label on top, all centered by contentAlignment.
                        Box(
                            modifier = Modifier
                                .size(245.dp)
                                .clip(CircleShape)
                                .background(Brush.verticalGradient(listOf(Color(0xFF424652), Color(0xFF22242A))))
                        )
                        Box(
                            modifier = Modifier
                                .size(155.dp)
                                .clip(CircleShape)
                                .background(Color(0xFFFF4747))
                        )
                        // The 5 dp shift of the group and the negative offsets on the icon (-10
                        // dp) and label (-20 dp) move only the drawing, not the layout, pulling
                        // the label up against the rocket.
                        Box(modifier = Modifier.offset(y = 5.dp)) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    imageVector = Icons.Filled.RocketLaunch,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(90.dp)
                                        .offset(y = (-10).dp),
                                    tint = Color.White.copy(alpha = 1f)
                                )
                                // uppercase(Locale.ROOT) makes the casing independent of the
                                // device locale, so a letter such as i is not turned into a
                                // locale-specific capital.
                                ScreenHelper.DisplayText(
                                    text = stringResource(R.string.boost_button_label).uppercase(Locale.ROOT),
                                    modifier = Modifier.offset(y = (-20).dp),
                                    fontSize = 24.sp,
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Clip
                                )
                            }
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(245.dp)
                                .clip(CircleShape)
                                .background(Brush.verticalGradient(listOf(Color(0xFF424652), Color(0xFF22242A))))
                        )
                        Box(
                            modifier = Modifier
                                .size(155.dp)
                                .clip(CircleShape)
                                .background(Color.Green)
                        )
                        Box(modifier = Modifier.offset(y = 5.dp)) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    imageVector = Icons.Filled.RocketLaunch,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(90.dp)
                                        .offset(y = (-10).dp),
                                    tint = Color.White.copy(alpha = 1f)
                                )
                                // The done label is shown as stored, without the uppercase
                                // conversion the boost label gets.
                                ScreenHelper.DisplayText(
                                    text = stringResource(R.string.boost_done_label),
                                    modifier = Modifier.offset(y = (-20).dp),
                                    fontSize = 24.sp,
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Clip
                                )
                            }
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The done message gets a literal "!" appended in code; the needs-boost message is
                // used as stored.
                val statusText = if (needsBoost) {
                    stringResource(R.string.boost_status_needed)
                } else {
                    stringResource(R.string.boost_status_done) + "!"
                }
                ScreenHelper.DisplayText(
                    text = statusText,
                    modifier = Modifier.offset(y = (-20).dp),
                    fontSize = 24.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip
                )
            }
            // Each card takes weight(1f) of the row. Padding comes before background, so the 5 dp
            // end and start paddings leave a visible 10 dp gap between the two rounded
            // backgrounds.
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(end = 5.dp)
                        .background(Color(0xFF31343C), RoundedCornerShape(9.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Apps,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .padding(top = 4.dp, end = 5.dp),
                            tint = highlightColor
                        )
                        // Shows appsCount, the package-based value from the refresh loop, not
                        // the memory figure.
                        ScreenHelper.DisplayText(
                            text = appsCount.toString(),
                            fontSize = 24.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Clip
                        )
                    }
                    ScreenHelper.DisplayText(
                        text = stringResource(R.string.apps_card_label),
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 18.sp,
                        color = Color.White,
                        overflow = TextOverflow.Clip
                    )
                    // Both cards show this same free-over-total memory line, so they change
                    // together on every reading.
                    ScreenHelper.DisplayText(
                        text = "$availableMemory MB / $totalMemGB GB",
                        modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
                        fontSize = 18.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Clip
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .background(Color(0xFF31343C), RoundedCornerShape(9.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Memory,
                            contentDescription = null,
                            modifier = Modifier
                                .size(34.dp)
                                .padding(end = 5.dp),
                            tint = highlightColor
                        )
                        // memoryUsedPercent is already a whole number from the toInt in its
                        // derivation; a space is kept before the percent sign.
                        ScreenHelper.DisplayText(
                            text = "$memoryUsedPercent %",
                            fontSize = 24.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Clip
                        )
                    }
                    ScreenHelper.DisplayText(
                        text = stringResource(R.string.memory_card_label),
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 18.sp,
                        color = Color.White,
                        overflow = TextOverflow.Clip
                    )
                    ScreenHelper.DisplayText(
                        text = "$availableMemory MB / $totalMemGB GB",
                        modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
                        fontSize = 18.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Clip
                    )
                }
            }
            // In the boost state the whole temperature card is clickable and leads to the same
            // route. The Button inside consumes its own taps, so card taps and button taps reach
            // separate handlers with different navigation options.
            if (needsBoost) {
                // background draws with its own shape before clip, and clip comes before
                // clickable, so the pressed ripple stays inside the rounded corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(Color(0xFF31343C), RoundedCornerShape(9.dp))
                        .clip(RoundedCornerShape(9.dp))
                        .clickable {
                            if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                AdManager.loadInterstitial(context)
                            }
                            navController?.navigate(
                                "boost_process?step=1&totalSteps=" + AppConfig.totalSteps,
                                NavigateOptionsThree
                            )
                        }
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.weight(0.2f))
                        Icon(
                            imageVector = Icons.Filled.Thermostat,
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .padding(start = 10.dp),
                            tint = Color(0xFF40C4FF)
                        )
                        Column(
                            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // In this state the reading is multiplied by 1.1, truncated and drawn
                            // in red, so 31 becomes 34.1 and then 34; the done state below shows
                            // temperatureC unchanged.
                            ScreenHelper.DisplayText(
                                text = "${(temperatureC * 1.1).toInt()}°C",
                                fontSize = 18.sp,
                                color = Color.Red,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Clip
                            )
                            ScreenHelper.DisplayText(
                                text = stringResource(R.string.temperature_hint_needs_boost),
                                fontSize = 12.sp,
                                color = Color(0xFF9A9BA3),
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // A weight of 0.2 before and 1 here pushes the button to the right end of
                        // the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Button(
                            onClick = {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "boost_process?step=1&totalSteps=" + AppConfig.totalSteps,
                                    NavigateOptionsFour
                                )
                            },
                            modifier = Modifier.padding(end = 15.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.White,
                                contentColor = Color.Black
                            )
                        ) {
                            // Button content comes from ButtonComposables.firstButtonContent,
                            // which receives the Button's RowScope.
                            ButtonComposables.firstButtonContent(this)
                        }
                    }
                }
            } else {
                // Done state: the same card without clickable, showing the raw temperature and the
                // status title and text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(Color(0xFF31343C), RoundedCornerShape(9.dp))
                        .clip(RoundedCornerShape(9.dp))
                ) {
                    Row(
                        modifier = Modifier.padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.weight(0.2f))
                        Icon(
                            imageVector = Icons.Filled.Thermostat,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = Color(0xFF40C4FF)
                        )
                        Column(
                            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            ScreenHelper.DisplayText(
                                text = "$temperatureC°C",
                                fontSize = 22.sp,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Clip
                            )
                        }
                        // The small 0.05 weight separates the temperature from the status text,
                        // and the trailing 0.2 spacer mirrors the leading one.
                        Spacer(modifier = Modifier.weight(0.05f))
                        Column(verticalArrangement = Arrangement.Center) {
                            ScreenHelper.DisplayText(
                                text = stringResource(R.string.temperature_status_title),
                                fontSize = 16.sp,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Clip
                            )
                            ScreenHelper.DisplayText(
                                text = stringResource(R.string.temperature_status_text),
                                fontSize = 12.sp,
                                color = Color(0xFF9A9BA3),
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        Spacer(modifier = Modifier.weight(0.2f))
                    }
                }
            }
        }
    }

    // Back press and outside taps call onDismissRequest, which is the path here that stores "1".
    // The two click handlers below receive the shared state holder instead.
    if (showTutorial) {
        Popup(
            onDismissRequest = {
                PreferenceStore.savePreference(context, "boost_tutorial_shown", "1")
                showTutorial = false
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                excludeFromSystemGesture = true
            )
        ) {
            // This full-screen clickable has no indication and catches taps the circle target does
            // not take; it passes context and the shared state to BoostTutorialDismisser.
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = BoostTutorialDismisser(context, showTutorialState)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // BoostTutorialOverlay is the draw lambda for the whole popup area behind the
                // arrow and text. The circle target after it matches the 245 dp boost disc and is
                // shifted up 180 dp only when AppConfig.bannerLoadedState holds true, otherwise
                // 165 dp.
                Canvas(modifier = Modifier.fillMaxSize(1f), onDraw = BoostTutorialOverlay)
                // Clickable circle placed over the boost button
                Box(
                    modifier = Modifier
                        .size(245.dp)
                        .offset(y = (if (AppConfig.bannerLoadedState.value == true) -180 else -165).dp)
                        .clip(CircleShape)
                        .background(Color.Transparent)
                        .clickable(onClick = BoostTutorialStartAction(context, showTutorialState, navController))
                )
                // The arrow and hint sit 20 dp below center, under the shifted target; the arrow's
                // own offset follows arrowOffset on every frame.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .offset(y = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowUpward,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .offset(y = arrowOffset.dp),
                        tint = Color.White.copy(alpha = 1f)
                    )
                    // The hint is a fixed string resource, 20 dp below the bobbing arrow and inset
                    // 20 dp by the column's horizontal padding.
                    ScreenHelper.DisplayText(
                        text = stringResource(R.string.boost_tutorial),
                        modifier = Modifier.padding(top = 20.dp),
                        fontSize = 20.sp,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Clip
                    )
                }
            }
        }
    }
}
