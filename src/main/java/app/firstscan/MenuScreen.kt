/*
 * Draws a full-screen menu: a 60dp top bar with a back arrow and the app name, then three icon
 * tiles in two rows that navigate to "application_manager", "secure_browser" and "about_device".
 * System back and the arrow only set the remembered backRequested flag; the next composition sees
 * the flag, clears it and navigates to AppConfig.currentRoute. Each tile may start an interstitial
 * load through AdManager before it navigates. Each time the screen composes, it also sets light
 * status bars and writes AppConfig.currentRoute, not only on first display.
 */
package app.firstscan

import app.R
import app.policy.DefaultNavOptions
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import ads.AdManager
import ads.AppConfig
import ads.ScreenHelper.DisplayText
import app.ui.window.StatusBarStyle
import java.util.Locale

/**
 * Both parameters may be null: with no navigation every navigate call here is skipped, and with no
 * styleHolder the status bar is left as it is.
 */
@Composable
fun MenuScreen(navigation: NavController?, styleHolder: StatusBarStyle?) {
    val context = LocalContext.current

    // Kept across recompositions by remember; because it is snapshot state, setting it to true
    // schedules a recomposition, and the back navigation happens during that pass.
    val backRequested = remember { mutableStateOf(false) }
    styleHolder?.setLightStatusBars(true)
    // Overwritten on each composition, and read again later in the same pass by the back branch
    // below.
    AppConfig.currentRoute = "main_screen/home_tab"

    // While this screen is composed, system back is consumed here instead of popping the back
    // stack; the handler only flags the request.
    BackHandler {
        backRequested.value = true
    }

    // A back request returns to the current route
    if (backRequested.value) {
        // Cleared before navigating so that a later recomposition does not repeat the navigation.
        backRequested.value = false
        // HomeTabNavigateAction sets launchSingleTop, so if this route is already on top no second
        // copy is pushed.
        navigation?.navigate(AppConfig.currentRoute, HomeTabNavigateAction)
    }

    Column(
        modifier = Modifier
            .background(Color(0xFF31343D))
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color(0xFF212329)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Sets the same flag as the system back handler, so both kinds of back share one
            // navigation path.
            IconButton(
                onClick = { backRequested.value = true },
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            // Leftover width is split 1 : 1.5 between this spacer and the one after the title,
            // which places the title left of centre; for example, 200dp of free space gives 80dp
            // before it and 120dp after.
            Spacer(modifier = Modifier.weight(1f))
            DisplayText(
                fontSize = 22.sp,
                text = stringResource(id = R.string.app_name),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            Spacer(modifier = Modifier.weight(1.5f))
        }

        Column {
            // In the first tile row, the three weight-1 spacers share equally the width left after
            // the two 140dp tiles; a 360dp row leaves 80dp, about 26.7dp per gap.
            Row(modifier = Modifier.fillMaxWidth().padding(top = 40.dp)) {
                Spacer(modifier = Modifier.weight(1f))
                // The whole tile is the click target, and the unbounded 90dp-radius ripple spreads
                // past the tile's 140dp width.
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 90.dp)
                        ) {
                            // A load starts only when none is ready and interstitialRetries
                            // is still 0.0. Navigation below runs either way and does not wait for
                            // the ad.
                            if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                // context was read from LocalContext during composition, and every
                                // tile's click handler captures it.
                                AdManager.loadInterstitial(context)
                            }
                            // ApplicationManagerNavigateAction sets launchSingleTop, so repeated
                            // taps while this route is on top do not stack copies.
                            navigation?.navigate("application_manager", ApplicationManagerNavigateAction)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.Apps,
                        contentDescription = null,
                        modifier = Modifier.size(70.dp),
                        tint = Color.White
                    )
                    DisplayText(
                        text = stringResource(id = R.string.scan_files).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        },
                        fontSize = 18.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.padding(top = 5.dp).padding(horizontal = 5.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // The second tile repeats the first tile's ad check and differs only in its icon,
                // label and route.
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 90.dp)
                        ) {
                            if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                AdManager.loadInterstitial(context)
                            }
                            navigation?.navigate("secure_browser", SecureBrowserNavigateAction)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.Language,
                        contentDescription = null,
                        modifier = Modifier.size(70.dp),
                        tint = Color.White
                    )
                    DisplayText(
                        text = stringResource(id = R.string.scan_apps),
                        fontSize = 18.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.padding(top = 5.dp).padding(horizontal = 5.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }

            Row(modifier = Modifier.fillMaxWidth().padding(top = 40.dp)) {
                Spacer(modifier = Modifier.weight(1f))
                // The third tile sits alone in the second row and lines up with the first tile
                // because this row uses the same spacer pattern.
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 90.dp)
                        ) {
                            if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                AdManager.loadInterstitial(context)
                            }
                            // Uses DefaultNavOptions instead of one of this package's single-top
                            // option blocks.
                            navigation?.navigate("about_device", DefaultNavOptions)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.size(70.dp),
                        tint = Color.White
                    )
                    DisplayText(
                        text = stringResource(id = R.string.about_me),
                        fontSize = 18.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        modifier = Modifier.padding(top = 5.dp).padding(horizontal = 5.dp)
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Empty slot keeping the single item aligned with the row above
                Spacer(modifier = Modifier.width(140.dp).height(100.dp))
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
