/*
 * Builds a full-screen Compose view that lists which of three device settings are flagged in
 * stored preferences: developer mode, USB debugging and installs from unknown sources. It also
 * shows a total count that is read from preferences. All values come from PreferenceStore under
 * string keys on each composition, and a flag counts as set only when its value is "1". The count
 * chooses between a centered spinner (zero) and the banner, list and buttons, and each listed row
 * sends an intent to a system settings screen. Every exit navigates to AppConfig.nextRoute, which
 * is assigned before any handler can run, and one button writes ignore flags first.
 */
package app.files.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.DeveloperMode
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.Usb
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.R
import app.ui.window.StatusBarStyle
import ads.AppConfig
import ads.ScreenHelper.DisplayText as AppText
import ads.PreferenceStore

/**
 * Either parameter may be null, and then the matching calls are skipped through the safe-call
 * operator, so the screen still draws but does not navigate or style the status bar. The only
 * Compose state held here is the back flag. Every other value is re-read from preferences on each
 * recomposition.
 */
@Composable
fun HighRiskFeatures(navController: androidx.navigation.NavController?, systemUiController: StatusBarStyle?) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // Set by both the system back handler and the toolbar arrow, then checked during composition
    // below, so both exits share one navigation path. It is wrapped in remember so the value
    // survives the recomposition that its own change triggers.
    var backPressed by remember { mutableStateOf(false) }
    // The stored text must be a plain decimal integer such as "3", because toInt throws
    // NumberFormatException on non-numeric text. A null from the store stays null through the safe
    // call. Each read in this block passes "0" as its third argument.
    val totalThreatsAndThreatsFeatures = PreferenceStore.getPreference(context, "threats_features_total", "0")?.toInt()
    // Each flag is true only when the stored string equals "1" exactly. "0", any other text or
    // null all compare false, and then the matching row is not shown.
    val isDeveloperMode = PreferenceStore.getPreference(context, "threat_dev_mode", "0") == "1"
    val isUsbDebuggingEnabled = PreferenceStore.getPreference(context, "threat_adb", "0") == "1"
    val isUnknownSourcesEnabled = PreferenceStore.getPreference(context, "threat_unknown_sources", "0") == "1"
    // This call sits directly in the composable body, so it runs on every recomposition and not
    // only when the screen first appears.
    systemUiController?.setLightStatusBars(true)
    // The route is assigned before the back handler and the buttons are built. Every navigate call
    // below reads it when it fires, so all four exits lead to this destination.
    AppConfig.nextRoute = "complete_screen?process=protect_process"
    LaunchedEffect(key1 = Unit, block = {
    })
    // Passing true keeps the handler enabled while this composable is in the composition. System
    // back therefore never pops this screen on its own; it only raises the flag.
    BackHandler(true) {
        backPressed = true
    }
    // The flag is cleared before navigating, so a further recomposition of this screen while the
    // navigation takes effect finds it false and does not call navigate a second time. popUpTo(0)
    // is applied to the back stack as part of the same call.
    if (backPressed) {
        backPressed = false
        navController?.navigate(AppConfig.nextRoute) { popUpTo(0) }
    }
    // The root column fills the screen. It stacks the toolbar, then either the spinner or the
    // banner, list and buttons, from top to bottom.
    Column(modifier = Modifier
        .background(color = Color(0xFF212329))
        .fillMaxSize()
    ) {
        // The toolbar row has a fixed 60dp height inside 10dp padding on every side, so it takes
        // 80dp of vertical space in total.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrow sets the same flag as system back instead of navigating itself, so the
            // arrow and the back gesture go through one code path and behave identically.
            IconButton(
                onClick = { backPressed = true },
                modifier = Modifier.padding(horizontal = 10.dp)
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            // The two weighted spacers split the width left after the arrow and the title in a 1 :
            // 1.5 ratio, which places the title left of center. For example, 100dp of free width
            // puts 40dp before the title and 60dp after it.
            Spacer(modifier = Modifier.weight(1f))
            // The count is appended in parentheses after the title string. A count of 3 shows as
            // the title followed by " (3)", and the text is cut to one line.
            AppText(
                text = stringResource(2131820889) + " (" + totalThreatsAndThreatsFeatures + ")",
                fontSize = 22.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            Spacer(modifier = Modifier.weight(1.5f))
        }
        // A count of zero shows only a spinner filling the rest of the screen, with no list and no
        // buttons, so back is the only way out. The not-null assertion requires the count above to
        // have been read as a number.
        if (totalThreatsAndThreatsFeatures!! == 0) {
            Column(
                modifier = Modifier.fillMaxSize(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 50dp spinner with a 5dp stroke, in the same blue as the scan button and the
                // USB icon circle.
                CircularProgressIndicator(
                    modifier = Modifier.size(50.dp),
                    color = Color(0xFF40C4FF),
                    strokeWidth = 5.dp
                )
            }
        } else {
            // The summary banner sits on a lighter background than the screen, directly under the
            // toolbar and above the list.
            Column(modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFF31343D))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width not taken by the warning
                    // icon. Long text then wraps instead of pushing the icon off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = buildAnnotatedString {
                                // The sentence is built from three string resources joined by
                                // single spaces. For a count of 2 it reads: the first string, a
                                // space, "2 " plus the second string inside the red span, a space,
                                // then the third string.
                                append(stringResource(2131821303).plus(" "))
                                // Threat count and its label are highlighted
                                withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold)) {
                                    append("$totalThreatsAndThreatsFeatures " + stringResource(2131820876))
                                }
                                append(" ".plus(stringResource(2131821129)))
                            },
                            color = Color.White,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                        // The second paragraph of the banner sits 10dp below the sentence. Both
                        // paragraphs stop at three lines and end with an ellipsis.
                        Text(
                            text = stringResource(2131820848),
                            modifier = Modifier.padding(top = 10.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                    // The icon is 70dp square, and the 5dp horizontal padding is applied inside
                    // that size. The glyph therefore gets 60dp of width within the 70dp box.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .padding(horizontal = 5.dp),
                        tint = Color.Gray
                    )
                }
            }
            // weight(1f) makes this list take all the height left after the toolbar, banner and
            // buttons are measured. This keeps the button column pinned to the bottom of the
            // screen even when no rows are shown.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = Color(0xFF212329)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A header strip with a single-line label on a distinct background, placed above
                // the flagged rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color(0xFF424652)),
                    verticalArrangement = Arrangement.Center
                ) {
                    AppText(
                        text = stringResource(2131821117),
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                        fontSize = 16.sp,
                        color = Color.White,
                        textAlign = TextAlign.Left,
                        maxLines = 1
                    )
                }
                // Holds up to three rows, one for each flag that is true, in a fixed order: USB
                // debugging, developer mode, unknown sources. Each row carries its own divider, so
                // dividers appear only under rows that are shown.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center
                ) {
                    if (isUsbDebuggingEnabled) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Opens the system developer options screen through an implicit
                                // intent action. The developer-mode row below launches the same
                                // action.
                                val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                                ContextCompat.startActivity(context, intent, null)
                            }
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The USB row's icon circle is light blue, while the other two
                                // rows use gray. Apart from that, the three rows share one layout.
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .size(40.dp)
                                        .background(color = Color(0xFF40C4FF)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Usb,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.White
                                    )
                                }
                                Column(
                                    modifier = Modifier.padding(start = 12.dp),
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    AppText(
                                        text = stringResource(2131821298),
                                        fontSize = 16.sp,
                                        color = Color.White,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                    // The subtitle uses the same string resource in all three
                                    // rows, and the badge on the right uses another resource
                                    // shared by all three. Only the title and the icon tell the
                                    // rows apart.
                                    AppText(
                                        text = stringResource(2131820927),
                                        fontSize = 16.sp,
                                        color = Color(0xFF9899A1),
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                                // The weighted spacer pushes the badge to the row's right edge,
                                // whatever the width of the title column.
                                Spacer(modifier = Modifier.weight(1f))
                                // Clipping comes before background in the modifier chain, so the
                                // red fill is drawn inside the 3dp rounded corners rather than as
                                // a square behind them.
                                Box(modifier = Modifier
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(color = Color(0xFFE6634E))
                                ) {
                                    Text(
                                        text = stringResource(2131820865),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(7.dp),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                        Divider(color = Color(0xFF31343D), thickness = 1.dp)
                    }
                    // Uses the same layout as the USB row and is shown when the stored
                    // developer-mode flag equals "1".
                    if (isDeveloperMode) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                                ContextCompat.startActivity(context, intent, null)
                            }
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .size(40.dp)
                                        .background(color = Color(0xFF999999)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.DeveloperMode,
                                        contentDescription = null,
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.White
                                    )
                                }
                                Column(
                                    modifier = Modifier.padding(start = 12.dp),
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    AppText(
                                        text = stringResource(2131820817),
                                        fontSize = 16.sp,
                                        color = Color.White,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                    AppText(
                                        text = stringResource(2131820927),
                                        fontSize = 16.sp,
                                        color = Color(0xFF9899A1),
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                                Spacer(modifier = Modifier.weight(1f))
                                Box(modifier = Modifier
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(color = Color(0xFFE6634E))
                                ) {
                                    Text(
                                        text = stringResource(2131820865),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(7.dp),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                        Divider(color = Color(0xFF31343D), thickness = 1.dp)
                    }
                    // Shown when the unknown-sources flag equals "1". Unlike the two rows above,
                    // it opens a different settings screen.
                    if (isUnknownSourcesEnabled) {
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Opens the system screen where each app's permission to install
                                // unknown apps is managed.
                                val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                                ContextCompat.startActivity(context, intent, null)
                            }
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .size(40.dp)
                                        .background(color = Color(0xFF999999)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.InstallMobile,
                                        contentDescription = null,
                                        modifier = Modifier.size(22.dp),
                                        tint = Color.White
                                    )
                                }
                                Column(
                                    modifier = Modifier.padding(start = 12.dp),
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    AppText(
                                        text = stringResource(2131821291),
                                        fontSize = 16.sp,
                                        color = Color.White,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                    AppText(
                                        text = stringResource(2131820927),
                                        fontSize = 16.sp,
                                        color = Color(0xFF9899A1),
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                                Spacer(modifier = Modifier.weight(1f))
                                Box(modifier = Modifier
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(color = Color(0xFFE6634E))
                                ) {
                                    Text(
                                        text = stringResource(2131820865),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .padding(7.dp),
                                        color = Color.White,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Left,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                        Divider(color = Color(0xFF31343D), thickness = 1.dp)
                    }
                }
            }
            // The button column sits below the weighted list with 10dp padding. It appears only in
            // the non-zero branch, so a zero count shows no buttons.
            Column(modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)) {
                // Navigates to nextRoute without writing any preference, so the stored flags and
                // count stay unchanged.
                Button(
                    onClick = {
                        navController?.navigate(AppConfig.nextRoute) { popUpTo(0) }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF40C4FF),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.app_menu_item_high_risk_features_scan))
                }
                // Writes "1" to all three ignore keys, whichever rows were shown, and stores "0"
                // as the count before navigating. After that write, a read of the count key on
                // this screen gives 0 and selects the spinner branch.
                Button(
                    onClick = {
                        PreferenceStore.savePreference(context, "ignore_dev_mode_threat", "1")
                        PreferenceStore.savePreference(context, "ignore_adb_threat", "1")
                        PreferenceStore.savePreference(context, "ignore_unknown_sources_threat", "1")
                        PreferenceStore.savePreference(context, "threats_features_total", "0")
                        navController?.navigate(AppConfig.nextRoute) { popUpTo(0) }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, SolidColor(Color.White)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF212329),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.app_dont_scan_again))
                }
            }
        }
    }

}
