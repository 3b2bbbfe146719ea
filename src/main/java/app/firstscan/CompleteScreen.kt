/*
 * Shows the completion screen that follows a cleanup or protection process. It picks a label,
 * button text and next route from the process name and the step strings, then draws an animated
 * check mark, the label, an optional step counter, a continue button and an ad slot. Intermediate
 * steps route back into the same process with the step number plus one, while the last step or a
 * single-screen process routes home. The ad slot's visibility follows an observed loaded flag and
 * is switched off before every navigation away from this screen. Back presses are consumed on
 * every step but only navigate on the last one.
 */
package app.firstscan

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import ads.AppConfig
import ads.PreferenceStore
import ads.ScreenHelper
import app.ui.window.StatusBarStyle
import app.R

/**
 * currentStep and totalSteps are compared as plain strings, so "5" and "05" count as different
 * steps, and the screen is treated as final only when both texts match exactly.
 */
@Composable
fun CompleteScreen(
    navController: NavHostController?,
    statusBarStyleHelper: StatusBarStyle?,
    processName: String,
    currentStep: String?,
    totalSteps: String?
) {
    val context = LocalContext.current
    // Calculate the label, button text and next route of the process
    var label = stringResource(2131820824)
    var navRoute = "main_screen/home_tab"
    var buttonText = stringResource(R.string.ok)
    // Only one process block can match, since each one tests a different name. Inside a block all
    // the step checks run in order, so the final-step check placed last overrides the numbered
    // label. Example: step "5" of totalSteps "5" first takes the step-five label, then the final
    // label replaces it.
    if (processName == "boost_process") {
        if (currentStep == "1") {
            label = stringResource(2131820719)
        }
        if (currentStep == "2") {
            label = stringResource(2131821020)
        }
        if (currentStep == "3") {
            label = stringResource(2131820756)
        }
        if (currentStep == "4") {
            label = stringResource(2131821292)
        }
        if (currentStep == "5") {
            label = stringResource(2131820783)
        }
        if (currentStep == "6") {
            label = stringResource(2131821312)
        }
        if (currentStep == "7") {
            label = stringResource(2131820807)
        }
        if (currentStep == "8") {
            label = stringResource(2131821011)
        }
        if (currentStep == "9") {
            label = stringResource(2131821009)
        }
        if (currentStep == "10") {
            label = stringResource(2131821131)
        }
        if (currentStep == totalSteps) {
            label = stringResource(2131820819)
        }

        // Example: step "3" of "5" gives "boost_process?step=4&totalSteps=5", which re-enters the
        // process one step further on, while step "5" of "5" goes home.
        navRoute = if (currentStep == totalSteps) {
            "main_screen/home_tab"
        } else {
            "boost_process?step=${currentStep?.let {
                    Integer.parseInt(
                        it
                    ) + 1
                }}&totalSteps=$totalSteps"
        }
    }

    // Storage steps follow the same label, final-step override and next-step route pattern as the
    // boost block.
    if (processName == "storage_process") {
        if (currentStep == "1") {
            label = stringResource(2131821077)
        }
        if (currentStep == "2") {
            label = stringResource(2131821128)
        }
        if (currentStep == "3") {
            label = stringResource(2131820926)
        }
        if (currentStep == "4") {
            label = stringResource(2131820890)
        }
        if (currentStep == "5") {
            label = stringResource(2131820859)
        }
        if (currentStep == "6") {
            label = stringResource(2131820675)
        }
        if (currentStep == "7") {
            label = stringResource(2131821127)
        }
        if (currentStep == "8") {
            label = stringResource(2131820893)
        }
        if (currentStep == "9") {
            label = stringResource(2131821132)
        }
        if (currentStep == "10") {
            label = stringResource(2131820896)
        }
        if (currentStep == totalSteps) {
            label = stringResource(2131820928)
        }

        navRoute = if (currentStep == totalSteps) {
            "main_screen/home_tab"
        } else {
            "storage_process?step=${currentStep?.let {
                    Integer.parseInt(
                        it
                    ) + 1
                }}&totalSteps=$totalSteps"
        }
    }

    // Battery steps follow the same label, final-step override and next-step route pattern.
    if (processName == "battery_process") {
        if (currentStep == "1") {
            label = stringResource(2131820684)
        }
        if (currentStep == "2") {
            label = stringResource(2131821075)
        }
        if (currentStep == "3") {
            label = stringResource(2131820679)
        }
        if (currentStep == "4") {
            label = stringResource(2131820685)
        }
        if (currentStep == "5") {
            label = stringResource(2131820682)
        }
        if (currentStep == "6") {
            label = stringResource(2131820985)
        }
        if (currentStep == "7") {
            label = stringResource(2131820680)
        }
        if (currentStep == "8") {
            label = stringResource(2131820681)
        }
        if (currentStep == "9") {
            label = stringResource(2131821107)
        }
        if (currentStep == "10") {
            label = stringResource(2131820964)
        }
        if (currentStep == totalSteps) {
            label = stringResource(2131820685)
        }

        navRoute = if (currentStep == totalSteps) {
            "main_screen/home_tab"
        } else {
            "battery_process?step=${currentStep?.let {
                    Integer.parseInt(
                        it
                    ) + 1
                }}&totalSteps=$totalSteps"
        }
    }

    if (processName == "protect_process") {
        // Threat counts come from stored preferences with "0" as the fallback and are parsed with
        // toInt, so a non-numeric stored value throws here.
        val processSubThreatAppsCount = PreferenceStore.getPreference(
            context,
            "threats_apps_total", "0"
        )?.toInt()
        val processSubThreatFeaturesCount = PreferenceStore.getPreference(
            context,
            "threats_features_total", "0"
        )?.toInt()
        // Example: 2 threatening apps and 0 features give 2, so the label is just the second
        // string. With 0 and 0, an extra line and a newline come first, which fills the two lines
        // the label text allows.
        val totalThreats = processSubThreatAppsCount!! + processSubThreatFeaturesCount!!
        if (totalThreats == 0) { label = stringResource(2131820968) + "\n" } else { label = "" }
        label += stringResource(2131821008)

        // Single-screen processes route home whatever the step values are.
        navRoute = "main_screen/home_tab"
        buttonText = stringResource(R.string.ok)
    }

    if (processName == "antihack_process") {
        label = stringResource(2131820967)

        navRoute = "main_screen/home_tab"
        buttonText = stringResource(2131820677)
    }

    if (processName == "securebrowser_process") {
        label = stringResource(2131821128)

        navRoute = "main_screen/home_tab"
        buttonText = stringResource(2131820677)
    }

    // The route is left at the home default. The button finishes the host activity instead, but a
    // back press on the last step still navigates home.
    if (processName == "exit_process") {
        label = stringResource(2131821012)

        buttonText = stringResource(2131820845)
    }

    ScreenHelper.findHostActivity(context)

    // Starts at scale 0 so the check icon is invisible, then the launched effect grows it to 1
    // over 1000 ms, overshooting past full size before settling.
    val checkScale = remember { Animatable(0f) }
    // Starts hidden, so no ad view is created until the loaded flag reports true.
    val adHidden = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The ad slot shows only while the observed value is true, because the flag holds its inverse.
    // Registered once per owner, not on each recomposition.
    remember(lifecycleOwner) {
        // LiveData ties this observer to the owner's lifecycle, so updates stop once the owner is
        // destroyed.
        AppConfig.mrecLoadedState.observe(lifecycleOwner) { mrecLoaded ->
            adHidden.value = !mrecLoaded
        }
    }

    LaunchedEffect(true) {
        checkScale.animateTo(1f, tween(1000, easing = OvershootEasing))
    }
    // Called directly in composition, so it repeats on every recomposition. It is skipped when no
    // helper is passed.
    statusBarStyleHelper?.setLightStatusBars(true)
    // Keyed on Unit, so it runs once when the screen enters composition and not again if the step
    // arguments change.
    LaunchedEffect(Unit) { AdRefreshEffect(currentStep, totalSteps, context) }

    // The returned result's dispose action runs when this screen leaves composition.
    DisposableEffect(Unit) { ScreenDisposeEffect(this) }

    // Back only leaves the screen once the last step is reached
    BackHandler {
        // On earlier steps the press is still consumed, so system back does nothing. On the last
        // step the ad is hidden first, so its view leaves this screen before navigating.
        if (currentStep == totalSteps) {
            adHidden.value = true
            navController?.navigate(navRoute) { launchSingleTop = true }
        }
    }

    // Keyed on Unit, so MainShortcutTask runs once per entry into composition, and its result is
    // disposed on exit.
    DisposableEffect(Unit) { MainShortcutTask(context) }

    val buttonAction: () -> Unit = {
        if (processName == "exit_process") {
            // Finishing is skipped when no host activity is found.
            ScreenHelper.findHostActivity(context)?.finish()
        } else {
            // Hiding the slot before navigating removes the AndroidView that holds the shared ad
            // view. launchSingleTop avoids a second copy of the destination when it is already on
            // top of the back stack.
            adHidden.value = true
            navController?.navigate(navRoute) { launchSingleTop = true }
        }
    }

    // The outer column splits its height 1.5 to 1 between the result content and the ad area below
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF212329))
    ) {
        Column(
            modifier = Modifier
                .weight(1.5f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1.5f))
            // The 80 dp check sits centered over a ring drawn in the 120 dp canvas, whose 10 dp
            // padding leaves a 100 dp drawing area.
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .scale(checkScale.value, checkScale.value),
                    tint = Color(0xFF2F9DFF)
                )
                Canvas(
                    modifier = Modifier
                        .size(120.dp)
                        .padding(10.dp)
                ) { CircleCanvasDrawer(this) }
            }
            Text(
                text = label,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 20.dp),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.weight(1f))

            // Needs totalSteps to be non-null numeric text, otherwise this throws. The step
            // counter is shown only for processes with more than one step.
            if (Integer.parseInt(totalSteps!!) > 1) {
                // Example: step "3" of "5" reads as the first string, a colon, 3, the second
                // string, then 5, all on one line.
                ScreenHelper.DisplayText(
                    "${stringResource(2131821112)}: $currentStep ${stringResource(
                        2131820974
                    )} $totalSteps",
                    Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                    fontSize = 20.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            Button(
                onClick = buttonAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF40C4FF),
                    contentColor = Color.White
                )
            ) {
                // The process button text appears only on the last step. Earlier steps show a
                // separate string, while the button still advances to the next step route.
                Text(
                    text = if (currentStep == totalSteps) buttonText else stringResource(2131820965),
                    modifier = Modifier.padding(10.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs each time the slot enters composition, so when the flag turns false
            // again the view is rebuilt through AdViewFactory.
            if (!adHidden.value) {
                AndroidView(
                    factory = { AdViewFactory(it) },
                    modifier = Modifier
                        .width(300.dp)
                        .heightIn(min = 250.dp, max = Dp.Infinity)
                )
            }
        }
    }
}
