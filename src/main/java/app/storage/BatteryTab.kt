/*
 * Renders the battery standby screen: it reads the current charge once, shows it as a layered
 * battery graphic with a percentage, and estimates standby time from it. The charge fraction is
 * kept in Compose state and drives every derived number: base time, the two gains, the total, the
 * bar color and the percentage. A stored preference string picks which of three modes ("0", "1",
 * "2") is marked active and changes how the time line is drawn. Each inactive mode row and its
 * Apply button may request an interstitial load, then navigate to the battery process route with
 * that mode as the target.
 */
package app.storage

import app.R
import android.content.Context
import android.os.BatteryManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.BatteryFull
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.layout.ScreenScaffold as TabContainer
import ads.AdManager
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import ads.PreferenceStore.getPreference

/**
 * A null navController is allowed; every navigate call goes through the safe-call operator, so
 * taps still run the ad check but do not navigate.
 */
@Composable
fun BatteryTab(navController: NavController?) {

    // The context is captured once here and shared by the battery service lookup, the preference
    // read and every interstitial load below.
    val context = LocalContext.current

    // Horizontal bounce of the arrows next to the mode buttons
    val arrowOffset = rememberInfiniteTransition().animateFloat(
        initialValue = -10f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The result is a plain local read during composition, not state held by this composable, so
    // it is read again only when this function recomposes; any value other than "0", "1" or "2"
    // leaves all three rows showing their Apply buttons.
    val mode = getPreference(context, "battery_mode", "0")

    // The charge is a fraction in 0..1 and starts at 1f, so the first frame shows a full battery
    // until the effect below overwrites it; assigning it triggers recomposition of every value
    // derived from it.
    var batteryLevel by remember { mutableStateOf(1f) }

    // Estimated standby time in seconds: 10 hours at full charge
    val baseTime = (batteryLevel * 36000).toInt()
    // Optimal mode adds 9% of the base time, e.g. at level 0.5 the base is 18000 s and the gain is
    // (18000 * 0.09).toInt() = 1620 s, shown as 0h 27m.
    val optimalGain = (batteryLevel * 36000 * 0.09).toInt()
    // Maximum mode doubles the base time as its gain, e.g. at level 0.5 the gain is 36000 s, shown
    // as 10h 0m.
    val maximumGain = (batteryLevel * 36000 * 2).toInt()

    // For mode "1" at full charge, this is 36000 + 3240 = 39240 s, or 10h 54m; any other mode adds
    // maximumGain, though mode "0" never displays this total.
    val total =
        baseTime + if (mode == "1") optimalGain else maximumGain

    // Linear blend from red at empty to green at full; level 0.5 gives the midpoint of the two
    // colors.
    val progressColor = lerp(Color.Red, Color.Green, batteryLevel)

    // Keyed on Unit, so the capacity is read once when this composable enters composition and is
    // not refreshed while it stays on screen.
    LaunchedEffect(Unit) {
        try {
            // The cast throws if the service is absent or of another type; the catch below absorbs
            // that along with any failure of the property read.
            val batteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // BATTERY_PROPERTY_CAPACITY is a percentage, so dividing by 100 maps e.g. 57 to 0.57.
            batteryLevel =
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    .toFloat() / 100
        } catch (e: Exception) {
            // Keep the previous level when the property is unavailable
        }
    }

    // Everything below is passed as the content lambda of the screen container.
    TabContainer("Main") {
        // Top padding applies to the whole column, but the bottom has none, so the mode list sits
        // close to the lower edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
        ) {

            Column(modifier = Modifier.fillMaxWidth()) {
                // Single-line bold heading; maxLines = 1 keeps a long translation from pushing the
                // battery graphic down.
                AppText(
                    text = stringResource(R.string.stand_by),
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }

            // Horizontally centered column holding the battery graphic and the time line under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A Box stacks its children in declaration order, so each icon, the bar and the
                // percentage are drawn on top of the one before; the -20 dp offset pulls the stack
                // upward.
                Box(
                    modifier = Modifier.offset(y = (-20).dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Drawn first and scaled up the most, so its lighter edge shows as the
                    // outermost rim behind the two icons that follow.
                    Icon(
                        Icons.Filled.BatteryFull,
                        contentDescription = null,
                        modifier = Modifier
                            .size(300.dp)
                            .scale(1.06f, 1.12f)
                            .rotate(90f),
                        tint = Color(0xFF31343D)
                    )
                    // Slightly smaller and darker than the previous icon, forming an inner rim
                    // between the outer outline and the main body.
                    Icon(
                        Icons.Filled.BatteryFull,
                        contentDescription = null,
                        modifier = Modifier
                            .size(300.dp)
                            .scale(1.05f, 1.1f)
                            .rotate(90f),
                        tint = Color(0xFF212329)
                    )
                    // The unscaled body turns green only when the level is exactly 1f, that is a
                    // reported capacity of 100; at 99 or below it keeps the dark gray that matches
                    // the bar's track.
                    Icon(
                        Icons.Filled.BatteryFull,
                        contentDescription = null,
                        modifier = Modifier
                            .size(300.dp)
                            .rotate(90f),
                        tint = if (batteryLevel == 1f) Color.Green else Color(0xFF424652)
                    )
                    // The bar fills the body of the rotated icon in proportion to the charge; the
                    // -12 dp horizontal shift and the fixed 225 by 125 dp size align it with the
                    // icon's body drawn at 300 dp.
                    LinearProgressIndicator(
                        progress = batteryLevel,
                        modifier = Modifier
                            .height(125.dp)
                            .width(225.dp)
                            .offset(x = (-12).dp)
                            .clip(RoundedCornerShape(18.dp)),
                        color = progressColor,
                        backgroundColor = Color(0xFF424652)
                    )

                    // toInt truncates toward zero, so the label never rounds up; level 0.5 gives
                    // "50 %".
                    val percentage = (batteryLevel * 100).toInt()

                    // Drawn last in the Box, so the percentage sits centered on top of the bar.
                    AppText(
                        text = "$percentage %",
                        fontSize = 32.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }

                // In standby mode only the base estimate is shown; the other modes show it struck
                // through next to the boosted total.
                if (mode == "0") {
                    AppText(
                        text = String.format("%2dh %2dm", baseTime / 3600, ((baseTime % 3600) / 60)),
                        modifier = Modifier.offset(y = (-40).dp),
                        fontSize = 24.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                } else {
                    // The -40 dp offset lifts the time line into the space left under the graphic,
                    // which was itself raised by 20 dp.
                    Row(
                        modifier = Modifier.offset(y = (-40).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The base estimate stays visible but struck through and dimmed, so the
                        // user can compare it with the new total.
                        AppText(
                            text = String.format("%2dh %2dm", baseTime / 3600, ((baseTime % 3600) / 60)),
                            fontSize = 18.sp,
                            color = Color(0xFF9899A1),
                            maxLines = 1,
                            style = LocalTextStyle.current.copy(textDecoration = TextDecoration.LineThrough)
                        )
                        // The total uses the same hour/minute split, e.g. 39240 s gives "10h 54m".
                        AppText(
                            text = String.format("%2dh %2dm", total / 3600, ((total % 3600) / 60)),
                            modifier = Modifier.padding(start = 2.dp),
                            fontSize = 24.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                    }
                }
            }

            // This weighted spacer takes all the leftover height, which pushes the mode list to
            // the bottom of the screen.
            Spacer(Modifier.weight(1f))

            // The -20 dp offset only moves the list when drawn and does not change its measured
            // size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .offset(y = (-20).dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // A colon is appended to the localized label in code rather than in the string
                // resource.
                AppText(
                    text = stringResource(R.string.time_to_default) + ":",
                    modifier = Modifier.padding(bottom = 10.dp),
                    fontSize = 18.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )

                // Standby row; the whole row is tappable with a bounded ripple, and a fresh
                // interaction source is remembered for each row.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = Color(0xFF212329))
                        ) {
                            // Tapping the row of the mode that is already active does nothing.
                            // Otherwise, with no interstitial ready and no retry pending, one is
                            // loaded first, and navigation follows in both cases.
                            if (mode != "0") {
                                // A load is requested only when no interstitial is ready and the
                                // retry counter equals exactly 0.0; in every other case navigation
                                // goes ahead without a load call.
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                // The route always starts the process at step 1, carries the
                                // configured step count, and names the chosen mode as its target;
                                // the empty builder lambda adds no navigation options.
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=0"
                                ) { }
                            }
                        }
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the labels all the width the trailing badge or button does
                    // not need.
                    Column(modifier = Modifier.weight(1f)) {
                        // Standby adds no time, so its gain label is a fixed string rather than a
                        // formatted value.
                        Text(
                            "+ 0h 0m",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        Text(
                            stringResource(R.string.stand_by_mode),
                            modifier = Modifier.padding(top = 2.dp),
                            color = Color(0xFF9899A1),
                            fontSize = 15.sp,
                            maxLines = 2
                        )
                    }

                    // The active mode shows a bordered badge in place of the arrow and Apply
                    // button.
                    if (mode == "0") {
                        Box(
                            modifier = Modifier
                                .size(100.dp, 40.dp)
                                .border(3.dp, Color(0xFF373D46), RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    stringResource(R.string.is_active),
                                    color = Color.Green,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1
                                )
                            }
                        }
                    } else {
                        // The arrow's x offset follows the infinite transition, moving between -10
                        // and 0 dp every 500 ms and reversing, so it nudges toward the button.
                        Icon(
                            Icons.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .padding(end = 5.dp)
                                .offset(x = arrowOffset.value.dp),
                            tint = Color.White.copy(alpha = 1f)
                        )
                        // Same action as tapping the row, without the mode check; that check is
                        // not needed here because this branch is only built when mode is not "0".
                        Button(
                            onClick = {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=0"
                                ) { }
                            },
                            modifier = Modifier.size(100.dp, 36.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFE6634E),
                                contentColor = Color.White
                            )
                        ) {
                            Text(stringResource(R.string.apply))
                        }
                    }
                }

                // Thin separator between the mode rows.
                Divider(
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = Color(0xFF31343D),
                    thickness = 1.dp
                )

                // Optimal row; a tap navigates with batteryMode=1 unless optimal is already the
                // stored mode.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = Color(0xFF212329))
                        ) {
                            // The guard makes a tap on the already active row a no-op, with no ad
                            // request and no navigation.
                            if (mode != "1") {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=1"
                                ) { }
                            }
                        }
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // trim strips only the outer padding, so 3240 s becomes "+ 0h 54m" instead
                        // of "+  0h 54m".
                        Text(
                            "+ " + String.format("%2dh %2dm", optimalGain / 3600, ((optimalGain % 3600) / 60)).trim(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        Text(
                            stringResource(R.string.optimal_mode),
                            modifier = Modifier.padding(top = 2.dp),
                            color = Color(0xFF9899A1),
                            fontSize = 15.sp,
                            maxLines = 2
                        )
                    }

                    // Shows the active badge when the stored mode is "1".
                    if (mode == "1") {
                        Box(
                            modifier = Modifier
                                .size(100.dp, 40.dp)
                                .border(3.dp, Color(0xFF373D46), RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    stringResource(R.string.is_active),
                                    color = Color.Green,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1
                                )
                            }
                        }
                    } else {
                        Icon(
                            Icons.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .padding(end = 5.dp)
                                .offset(x = arrowOffset.value.dp),
                            tint = Color.White.copy(alpha = 1f)
                        )
                        // Only built when mode is not "1", so it matches the row tap, including
                        // the ad check before navigating.
                        Button(
                            onClick = {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=1"
                                ) { }
                            },
                            modifier = Modifier.size(100.dp, 36.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFE6634E),
                                contentColor = Color.White
                            )
                        ) {
                            Text(stringResource(R.string.apply))
                        }
                    }
                }

                // Separator between the optimal and maximum rows.
                Divider(
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = Color(0xFF31343D),
                    thickness = 1.dp
                )

                // Maximum row; same flow as the others, targeting batteryMode=2.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = Color(0xFF212329))
                        ) {
                            // Skips everything when maximum is already the stored mode.
                            if (mode != "2") {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=2"
                                ) { }
                            }
                        }
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // At full charge the gain is 72000 s, formatted as "20h  0m"; trim removes
                        // only the ends, so the inner double space before the minutes stays.
                        Text(
                            "+ " + String.format("%2dh %2dm", maximumGain / 3600, ((maximumGain % 3600) / 60)).trim(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        Text(
                            stringResource(R.string.maximum_mode),
                            modifier = Modifier.padding(top = 2.dp),
                            color = Color(0xFF9899A1),
                            fontSize = 15.sp,
                            maxLines = 2
                        )
                    }

                    // Shows the active badge when the stored mode is "2".
                    if (mode == "2") {
                        Box(
                            modifier = Modifier
                                .size(100.dp, 40.dp)
                                .border(3.dp, Color(0xFF373D46), RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    stringResource(R.string.is_active),
                                    color = Color.Green,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1
                                )
                            }
                        }
                    } else {
                        Icon(
                            Icons.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp)
                                .padding(end = 5.dp)
                                .offset(x = arrowOffset.value.dp),
                            tint = Color.White.copy(alpha = 1f)
                        )
                        // Only built when mode is not "2"; it requests an ad load under the same
                        // condition, then navigates with batteryMode=2.
                        Button(
                            onClick = {
                                if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                                    AdManager.loadInterstitial(context)
                                }
                                navController?.navigate(
                                    "battery_process?step=1&totalSteps=${AppConfig.totalSteps}&batteryMode=2"
                                ) { }
                            },
                            modifier = Modifier.size(100.dp, 36.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFFE6634E),
                                contentColor = Color.White
                            )
                        ) {
                            Text(stringResource(R.string.apply))
                        }
                    }
                }
            }
        }
    }
}
