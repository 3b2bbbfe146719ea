/*
 * Shows a cleaning screen that, once on entry, opens the system uninstall prompt for each package
 * in AppConfig.appsToDelete. It then swaps status messages on fixed one-second delays and reveals
 * a Continue button. The route Continue opens is picked on each composition from the stored threat
 * count and kept in AppConfig.currentRoute. Continue either shows an interstitial and navigates
 * when AppConfig.adDismissedState turns true, or navigates at once; both paths pass a builder that
 * calls popUpTo(0).
 */
package app.ui.processes

import android.content.Intent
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ads.AppConfig
import ads.AdManager
import ads.ScreenHelper.DisplayText as CustomText
import ads.PreferenceStore
import app.R
import androidx.navigation.NavController
import app.ui.window.StatusBarStyle
import kotlinx.coroutines.delay

/**
 * Screen that asks to uninstall each package in AppConfig.appsToDelete, steps through status
 * messages, then offers Continue to go to AppConfig.currentRoute.
 */
@Composable
fun DeleteProcess(
    navController: NavController?,
    statusBarStyle: StatusBarStyle,
) {
    val context = LocalContext.current
    // Remembered across recompositions; flipping it to true is the only thing that makes the
    // Continue button appear.
    var cleaningFinished = remember { mutableStateOf(false) }
    // This literal shows only until the effect below replaces it with a string resource.
    var currentStatus = remember { mutableStateOf("Cleaning...") }

    // Floating animation of the foreground image
    val infiniteTransition = rememberInfiniteTransition()
    // Vertical bob from 0 to 15 dp over 1000 ms, reversing, so one full up-and-down cycle takes 2
    // seconds.
    val floatOffset = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 15f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse),
    )
    // Tilt in degrees with the same timing as floatOffset, so the bob and the tilt move in step.
    val floatRotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 20f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Reverse),
    )

    // The stored string defaults to "0"; for example "3" gives 3, which routes to
    // highrisk_features below.
    val totalThreats = PreferenceStore.getPreference(context, "threats_features_total", "0")?.toInt()

    // Reset the ad dismissal state and pick the route to open after cleaning
    AppConfig.adDismissedState.value = false
    // Captured here because the click handler registers its dismissal observer against this owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reassigned on every composition, so the threat check below must run after it to override it.
    AppConfig.currentRoute = "complete_screen?process=delete_process"

    // Any positive count sends Continue to the high-risk screen; zero keeps the completion screen.
    if (totalThreats!! > 0) {
        AppConfig.currentRoute = "highrisk_features"
    }


    // Keyed on Unit, so it runs once per entry into composition and status changes do not relaunch
    // the uninstall prompts.
    LaunchedEffect(Unit) {
        currentStatus.value = context.getString(R.string.removing_highrisk_apps)
        delay(1000)

        // Starts every prompt without waiting for a result; an empty list skips straight to the
        // timed messages.
        for (packageName in AppConfig.appsToDelete) {

            val intent = Intent(Intent.ACTION_DELETE).apply {
                // The package: URI scheme names the app that ACTION_DELETE targets.
                data = android.net.Uri.parse("package:$packageName")
            }
            context.startActivity(intent)
        }

        // From here the messages advance on fixed delays that do not depend on what happened in
        // any prompt.
        delay(1000)

        currentStatus.value = context.getString(R.string.cleaning)
        delay(1000)


        currentStatus.value = context.getString(R.string.cleaning_finished)
        // Set after the final message, about three seconds after the effect starts.
        cleaningFinished.value = true

    }

    // Always enabled with an empty handler, so back presses are consumed and do not leave this
    // screen.
    BackHandler(true, DeleteProcessNoopAction)

    Column(
        modifier = Modifier
            .background(Color(0xFF212329))
            .fillMaxSize()
    ) {
        // Weights 1 and 2 give this image area one third of the height and the status area two
        // thirds.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The second image is drawn on top, shifted 75 dp right and animated by floatOffset
            // and floatRotation.
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(2131165655),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp),
                )
                Image(
                    painter = painterResource(2131165656),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .offset(x = 75.dp)
                        .offset(y = floatOffset.value.dp)
                        .rotate(floatRotation.value),
                )
            }
        }

        Column(
            modifier = Modifier
                .weight(2f)
                .fillMaxWidth()
                .padding(top = 40.dp)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CustomText(
                currentStatus.value,
                fontSize = 24.sp,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )

            // When the button is pressed with an interstitial ready, the ad is shown only for the
            // four labels below, but the dismissal observer is registered for any label.
            if (cleaningFinished.value) {
                Button(
                    onClick = {
                        if (AdManager.isInterstitialReady()) {

                            // All four label branches make the same showInterstitial call.
                            if (AppConfig.maxLabel == "admob") {
                                AdManager.showInterstitial(context)
                            }


                            if (AppConfig.maxLabel == "admob_multi") {
                                AdManager.showInterstitial(context)
                            }

                            if (AppConfig.maxLabel == "max") {
                                AdManager.showInterstitial(context)
                            }


                            // After this, navigation waits until adDismissedState becomes true,
                            // which it was reset from at the top of composition.
                            if (AppConfig.maxLabel == "ya") {
                                AdManager.showInterstitial(context)
                            }

                            // Observe adDismissedState for ad dismissal
                            AppConfig.adDismissedState.observe(lifecycleOwner) { dismissed ->
                                if (dismissed) navController?.navigate(AppConfig.currentRoute, NavigateBackAction)
                            }



                        } else {
                            // なければ即遷移
                            navController?.navigate(AppConfig.currentRoute, NavigateHomeAction)

                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(30.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF40C4FF),
                        contentColor = Color.White,
                    ),
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }

}
