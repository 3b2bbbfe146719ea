/*
 * Renders the protection tab: a header, a large round button that records the current time and
 * navigates to the "protect_process" route, and a status footer built from counts and a timestamp
 * read from the preference store. The footer switches between a threat count and a fixed prompt
 * depending on whether the stored timestamp is more than ten minutes old, so tapping the button is
 * what moves the screen out of the stale state. While the "protect_tutorial_shown" preference is
 * "0", a full-screen popup dims the tab, places a clickable circle near the button and shows a
 * bouncing arrow with text. Dismissing it by back press or an outside click writes "1" to that
 * preference.
 */
package app.storage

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
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavController
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import ads.PreferenceStore.getPreference as readPreference
import ads.PreferenceStore.savePreference as writePreference
import app.layout.ScreenScaffold as TabScaffold

@Composable
fun ProtectTab(navController: NavController?) {
    // The same context is passed to every preference read and write here and to both tutorial
    // handlers.
    val context = LocalContext.current

    // Bouncing offset for the tutorial arrow
    val transition = rememberInfiniteTransition()
    // Runs for as long as ProtectTab is composed, not only while the popup is open; it goes from 0
    // to 14 in 500 ms and then back in reverse, so one full bounce takes one second.
    val arrowOffset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 14f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // These reads sit in the composable body and are not remembered, so each time the body runs
    // they are read again and see any value written before that run; missing keys fall back to
    // "0".
    val tutorialShown = readPreference(context, "protect_tutorial_shown", "0")
    // The read must be non-null and parse as a Long for the check below. With the default "0", the
    // difference is the whole current epoch time, so a tab that has never run protection counts as
    // stale. Example: stored 1,000,000 and now 1,400,000 gives 400,000 ms, under 600,000, so not
    // stale.
    val processTimestamp = readPreference(context, "protect_process_timestamp", "0")?.toLong()
    // Last protection run is older than ten minutes
    val isStale = System.currentTimeMillis() - processTimestamp!! > 600000
    // Both counts must be non-null and numeric; the footer shows only their sum, e.g. 3 app
    // threats and 2 feature threats give 5.
    val threatsApps = readPreference(context, "threats_apps_total", "0")?.toInt()
    val threatsFeatures = readPreference(context, "threats_features_total", "0")?.toInt()
    val threatsTotal = threatsApps!! + threatsFeatures!!
    // Unlike the threat counts, appsTotal is not forced non-null; it is only placed into the
    // footer text.
    val appsTotal = readPreference(context, "apps_total", "0")?.toInt()

    // The MutableState object is kept in its own val, besides the delegated var, so it can be
    // handed to the tutorial handlers, which then get the same state that decides whether the
    // popup is drawn.
    val showTutorialState = remember { mutableStateOf(false) }
    var showTutorial by showTutorialState

    // Keyed on Unit, it runs once when the tab enters composition, not on each recomposition; it
    // can only turn the tutorial on, and turning it off happens through the popup's dismiss paths.
    LaunchedEffect(Unit) {
        if (tutorialShown == "0") {
            showTutorial = true
        }
    }

    // The tab content lives in the scaffold's content lambda; the tutorial popup is declared after
    // it, outside the scaffold.
    TabScaffold("Main") {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp, vertical = 20.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                AppText(
                    text = stringResource(2131821134),
                    fontSize = 28.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
            // The two weight-1 spacers and the weight-2 button column split the height left after
            // the header and footer in a 1:2:1 ratio; with 400 dp left, that is 100, 200 and 100
            // dp, keeping the button in the middle.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.weight(2f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The click area spans the full width, with an unbounded ripple of radius 125 dp,
                // about half the 245 dp outer circle. The timestamp is written before navigating,
                // so the next check of isStale sees a fresh time; if navController is null the
                // write still happens but no navigation does.
                Box(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 125.dp),
                            onClick = {
                                writePreference(
                                    context,
                                    "protect_process_timestamp",
                                    System.currentTimeMillis().toString()
                                )
                                navController?.navigate("protect_process")
                            }
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Children of a Box draw in order, so this 245 dp gradient disc lies under the
                    // 155 dp solid disc, which lies under the label.
                    Box(
                        modifier = Modifier
                            .size(245.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color(0xFF424652), Color(0xFF22242A))
                                )
                            )
                    )
                    Box(
                        modifier = Modifier
                            .size(155.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF40C4FF))
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        AppText(
                            text = stringResource(2131821049),
                            fontSize = 20.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // First footer line: the apps count and its label, then a grey string; when stale,
                // an extra string is put between them, padded with one space on each side.
                Row(modifier = Modifier.padding(bottom = 10.dp)) {
                    AppText(
                        text = "$appsTotal " + stringResource(2131820638),
                        fontSize = 18.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    val prefix = if (isStale) " " + stringResource(2131820970) + " " else " "
                    AppText(
                        text = prefix + stringResource(2131820730),
                        fontSize = 18.sp,
                        color = Color(0xFF9A9BA3),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
                Row {
                    // When stale, the second line shows two fixed strings with no numbers;
                    // otherwise it shows threatsTotal and its label. This branch and the prefix
                    // above use the same isStale value.
                    if (isStale) {
                        AppText(
                            text = stringResource(2131821048),
                            fontSize = 18.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                        AppText(
                            text = " " + stringResource(2131820888),
                            fontSize = 18.sp,
                            color = Color(0xFF9A9BA3),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    } else {
                        AppText(
                            text = "$threatsTotal " + stringResource(2131821006),
                            fontSize = 18.sp,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                        AppText(
                            text = " " + stringResource(2131820866),
                            fontSize = 18.sp,
                            color = Color(0xFF9A9BA3),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    // Back press and clicks outside go to onDismissRequest, which writes "1" to
    // "protect_tutorial_shown" and clears the flag; taps on the full-screen layer and on the
    // highlight circle go through their own handlers instead.
    if (showTutorial) {
        Popup(
            onDismissRequest = {
                writePreference(context, "protect_tutorial_shown", "1")
                showTutorial = false
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                excludeFromSystemGesture = true
            )
        ) {
            // A tap anywhere on the dimmed layer builds a ProtectTutorialDismisser with the
            // context and the shared state and invokes it right away; indication is null, so no
            // ripple shows there.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { ProtectTutorialDismisser(context, showTutorialState)() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 80% black scrim is drawn first and fills the popup, so the highlight and
                // text declared after it sit on top. The highlight circle has the same 245 dp size
                // as the outer disc and is shifted up by 90 dp when AppConfig.bannerLoadedState is
                // true, by 75 dp otherwise; taps on it are taken by its own clickable, which runs
                // ProtectTutorialStartAction with the navController, rather than by the
                // full-screen one.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawRect(Color.Black.copy(alpha = 0.8f))
                }
                // Highlight over the protect button
                Box(
                    modifier = Modifier
                        .size(245.dp)
                        .offset(y = if (AppConfig.bannerLoadedState.value == true) (-90).dp else (-75).dp)
                        .clip(CircleShape)
                        .background(Color.Transparent)
                        .clickable(onClick = ProtectTutorialStartAction(context, showTutorialState, navController))
                )
                // Centred, then moved 145 dp down, so the upward arrow and the text sit below the
                // middle of the popup.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .offset(y = 145.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon's offset follows arrowOffset every frame, so it moves 14 dp down
                    // and back once per second.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .offset(y = arrowOffset.dp),
                        tint = Color.White.copy(alpha = 1f)
                    )
                    AppText(
                        text = stringResource(2131820822),
                        modifier = Modifier.padding(top = 20.dp),
                        fontSize = 20.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                    // The body text may wrap to two lines and is centred, unlike the single-line
                    // title above it.
                    AppText(
                        text = stringResource(2131821124),
                        modifier = Modifier.padding(top = 16.dp),
                        fontSize = 16.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
            }
        }
    }
}
