/*
 * Composable toolbox screen with a header row (back arrow and title) above a panel showing the
 * Android version and two root status lines. The second root line reads Controlled or Unlocked
 * depending on whether Build.TAGS contains "test-keys". System back and the arrow button both set
 * one remembered flag. The next composition consumes that flag: it shows an interstitial and
 * attaches a FeatureObserver to AppConfig.adDismissedState, or it loads a banner and navigates to
 * AppConfig.currentRoute. Every composition also resets adDismissedState to false and sets
 * currentRoute to the home tab before any back handling runs.
 */
package app.files.ui

import app.ui.window.StatusBarStyle
import app.R
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.processes.FeatureObserver
import ads.AdManager
import ads.AppConfig
import ads.Lbl

/**
 * Reading value here happens inside composition, so the calling composable subscribes to the flag
 * and recomposes when back is requested.
 */
fun isBackRequested(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun ToolboxScreen(navigator: androidx.navigation.NavController?, statusBarStyle: StatusBarStyle) {
    val context = LocalContext.current
    // Remembered across recompositions. System back and the arrow button set it, and the back
    // branch below consumes it.
    val backRequested = remember { mutableStateOf(false) }

    // Runs on every composition, so any true value stored earlier is overwritten before the back
    // branch can attach an observer to this state.
    AppConfig.adDismissedState.value = false

    // Runs on every composition; back returns to the home tab through this value.
    AppConfig.currentRoute = "main_screen/home_tab"


// RELEASE is read only on API 23 (M) and above. Older devices get the fixed text "5", so the label
// below reads e.g. "Android 13" or "Android 5".
val androidVer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    Build.VERSION.RELEASE
} else {
    "5"
}
    // Used only to choose which string the second root line displays.
    val testDevice = Build.TAGS.contains("test-keys")

    // Active while this screen is composed. It only raises the flag, and the real handling happens
    // on the recomposition that follows.
    BackHandler {
        backRequested.value = true
    }

    // A back request shows an interstitial when one is ready, otherwise navigates right away
    if (isBackRequested(backRequested)) {

        // Cleared first so each request is handled once. Otherwise every later recomposition would
        // show another ad or navigate again.
        backRequested.value = false

        // When an interstitial is ready, the labels admob, admob_multi, max and ya all make the
        // same showInterstitial call. Any other label shows nothing but still reaches the observer
        // registration below.
        if(AdManager.isInterstitialReady()) {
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
            // This branch does not navigate itself; it only registers a FeatureObserver on
            // adDismissedState with this lifecycle owner. Each back request that reaches here
            // registers one more observer.
            val lifecycleOwner = LocalLifecycleOwner.current
            AppConfig.adDismissedState.observe(lifecycleOwner, FeatureObserver(lifecycleOwner, context, navigator, 3))
        }else{
            // No ad ready: request a banner, then go straight to currentRoute, which is the home
            // tab set at the top of this function.
            AdManager.loadBanner(context)
            // NavigateOptionsBuilderAlt applies popUpTo(0) to this navigation. A null navigator
            // skips navigation, but the banner request has already run.
            navigator?.navigate(AppConfig.currentRoute,
                NavigateOptionsBuilderAlt
            )
        }
    }

    // A 60dp header row first, then a content area that fills the remaining space.
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().height(60.dp).background(Color(0xFF212329)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same flag as system back, so both paths go through the interstitial check.
            IconButton(
                onClick = { backRequested.value = true },
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            // Weights 1 and 1.5 split the free width 2:3 around the title, which places it left of
            // centre.
            Spacer(Modifier.weight(1f, true))
            Lbl(
                text = stringResource(R.string.ic_launcher),
                sz = 22.sp,
                adj = t0.q_2.d,
                fontWeight = u1.o_2.g,
                maxLines = 1
            )
            Spacer(Modifier.weight(1.5f, true))
        }
        Row(modifier = Modifier.background(Color(0xFF31343D), RectangleShape).fillMaxSize()) {
            Column {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color(0xFF2B2D33)),
                    verticalArrangement = Arrangement.Center
                ) {
                    Lbl(
                        text = stringResource(R.string.Toolbox),
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                        sz = 16.sp,
                        adj = t0.q_2.d,
                        fontWeight = u1.o_2.g,
                        bld = a2.h_2.a(),
                        maxLines = 1
                    )
                }
                Column {
                    Lbl(
                        text = stringResource(R.string.Root),
                        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                        sz = 16.sp,
                        adj = t0.q_2.d,
                        bld = a2.h_2.a(),
                        maxLines = 1
                    )
                    // Combines "Android" with the version string chosen above.
                    Lbl(
                        text = "Android" +" "+ androidVer,
                        modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
                        sz = 12.sp,
                        adj = t0.q_2.d,
                        bld = a2.h_2.a(),
                        maxLines = 1
                    )
                }
                Divider(thickness = 1.dp)
                Column {
                    // Fixed text on every device: "ROOT" followed by the No string.
                    Lbl(
                        text ="ROOT"+" "+ stringResource(R.string.No),
                        modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                        sz = 16.sp,
                        adj = t0.q_2.d,
                        bld = a2.h_2.a(),
                        maxLines = 1
                    )
                    // Only this line depends on the device: builds with test-keys in their tags
                    // show Controlled, all others show Unlocked.
                    Lbl(
                        text = if (testDevice) stringResource(R.string.Controlled) else stringResource(R.string.Unlocked),
                        modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
                        sz = 12.sp,
                        adj = t0.q_2.d,
                        bld = a2.h_2.a(),
                        maxLines = 1
                    )
                }
                Divider(thickness = 1.dp)
            }
        }
    }
}
