/*
 * Draws one row of the home tab: a weighted text column on the left, then a control chosen by
 * isDue, and a divider underneath. When due, the control is a bouncing arrow plus an orange fix
 * button; otherwise it is a grey box with a check. The caller owns both the due decision and the
 * animated bounceOffset. The card only reads them, and both tap targets navigate through
 * navController.
 */
package app.storage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import ads.ScreenHelper.DisplayText
import app.R

/**
 * The home tab's storage card, like its siblings: title, the junk found while a clean is due, and
 * a button to the storage tab (or a done mark). The row and the button open the storage tab.
 */
@Composable
fun StorageCard(navController: NavHostController, isDue: Boolean, junkTotal: Int?, bounceOffset: State<Float>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.clickable(onClick = OpenStorageTab(navController)).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the arrow and the 79 dp button leave.
            // Long text is therefore cut at one line for the title and two for the status rather
            // than pushing the controls off the row.
            Column(modifier = Modifier.weight(1f)) {
                DisplayText(text = stringResource(R.string.storage_card_title), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                // The junk figure appears only while isDue. For example, a junkTotal of 350 reads
                // "350 MB" followed by the storage_card_needed string; otherwise only
                // storage_card_done is shown.
                DisplayText(
                    text = if (isDue) "$junkTotal MB ${stringResource(R.string.storage_card_needed)}" else stringResource(R.string.storage_card_done),
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 16.sp,
                    color = Color(0xFF9899A1),
                    maxLines = 2
                )
            }
            if (isDue) {
                // Reading bounceOffset.value here, inside the composable, makes the card recompose
                // each time the offset changes. An offset of 4 moves the arrow 4 dp to the right.
                Icon(Icons.Filled.ArrowForward, null, Modifier.size(30.dp).padding(end = 5.dp).offset(x = bounceOffset.value.dp), tint = Color.White)
                Button(
                    onClick = OpenStorageTabAlt(navController),
                    modifier = Modifier.size(width = 79.dp, height = 38.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFE6634E), contentColor = Color.White)
                ) { Text(stringResource(R.string.action_fix).uppercase()) }
            } else {
                // The done box is 80 by 40 dp against the fix button's 79 by 38, so the row's
                // height barely changes when isDue flips.
                Box(Modifier.size(width = 80.dp, height = 40.dp).background(Color(0xFF373D46), RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Check, null, Modifier.size(25.dp), tint = Color.White)
                }
            }
        }
        // vertical = 10.dp puts 10 dp above and below the 1 dp line, spacing this card from the
        // next one.
        Divider(modifier = Modifier.padding(vertical = 10.dp), color = Color(0xFF31343D), thickness = 1.dp)
    }
}

/**
 * The premium row. This build has no purchase: the offer opens nothing and unlocks nothing.
 */
fun openPremium(navController: NavController) {
}
