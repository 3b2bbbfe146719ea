/*
 * Reads two preferences on each composition: the junk total, shown as text, and the last clean's
 * timestamp, from which needsClean is derived. needsClean decides whether the large circle is red
 * and tappable or green and inert. A tap may start an interstitial load, then opens the storage
 * process at step 1 with a step count picked from AppConfig.
 */
package app.storage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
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
import androidx.navigation.NavController
import ads.AdManager
import ads.AppConfig
import ads.PreferenceStore
import ads.ScreenHelper.DisplayText
import app.R
import app.layout.ScreenScaffold
import java.util.Locale

/**
 * The storage tab, like its siblings: the junk found by the first scan and, while a clean is due
 * (20 minutes after the last), a circle that opens the storage process.
 */
@Composable
fun StorageTab(navController: NavController?) {
    val context = LocalContext.current
    val junkTotal = PreferenceStore.getPreference(context, "junk_total", "0")
    // The "0" default is unwrapped with !!, and the stored text must parse as a Long or toLong
    // throws. With nothing stored, the timestamp is 0, so a clean is due at once.
    val timestamp = PreferenceStore.getPreference(context, "storage_process_timestamp", "0")!!.toLong()
    // The comparison is strictly greater than 1,200,000 ms. For example, with a timestamp of
    // 5,000,000 and a current time of 6,200,000 the gap is exactly 1,200,000 and no clean is due;
    // at 6,200,001 one is.
    val needsClean = System.currentTimeMillis() - timestamp > 1_200_000L
    // Steps as the splash counts them for this process
    val totalSteps = if (AppConfig.startRoute == "f") AppConfig.totalSteps else "1"

    ScreenScaffold("Main") {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DisplayText(text = stringResource(R.string.storage_card_title), fontSize = 28.sp, color = Color.White, fontWeight = FontWeight.Bold)
            Box(
                modifier = Modifier.clickable(enabled = needsClean) {
                    if (!AdManager.isInterstitialReady() && AdManager.interstitialRetries == 0.0) {
                        AdManager.loadInterstitial(context)
                    }
                    // A null navController skips navigation, though the interstitial load above
                    // may already have started.
                    navController?.navigate("storage_process?step=1&totalSteps=$totalSteps", EmptyNavigationAlt)
                }.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // This Box's children stack centre-aligned in order: the 245 dp gradient disc,
                // then the 155 dp status disc, then the label on top.
                Box(Modifier.size(245.dp).clip(CircleShape).background(Brush.verticalGradient(listOf(Color(0xFF424652), Color(0xFF22242A)))))
                Box(Modifier.size(155.dp).clip(CircleShape).background(if (needsClean) Color(0xFFFF4747) else Color.Green))
                DisplayText(
                    text = if (needsClean) stringResource(R.string.clean).uppercase(Locale.ROOT) else stringResource(R.string.storage_card_done),
                    fontSize = 24.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Unlike the home card, this line shows the junk total whether or not a clean is due.
            DisplayText(
                text = "$junkTotal MB ${stringResource(R.string.storage_card_needed)}",
                fontSize = 18.sp,
                color = Color(0xFF9A9BA3),
                textAlign = TextAlign.Center
            )
        }
    }
}
