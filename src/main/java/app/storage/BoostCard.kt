/*
 * Draws the boost entry of a list as a Compose column: a full-width clickable row followed by a
 * divider. The row holds a weighted text column with a title and a subtitle, and a trailing area
 * that isDue switches between an animated arrow with a button and a fixed check badge. The row tap
 * and the button tap each build a click-action object from the same navController, and both of
 * those navigate to the boost tab. bounceOffset is read during composition, so the arrow's drawn
 * position follows that state as it changes.
 */
package app.storage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import ads.ScreenHelper.DisplayText as StyledText

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material.ripple

import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedVisibilityScope

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check

/**
 * Shows a tappable row with a title, a subtitle and a trailing control, followed by a divider.
 * Which subtitle and control appear depends on isDue.
 */
@Composable
fun AnimatedVisibilityScope.BoostCard(
    navController: NavHostController,
    isDue: Boolean,
    bounceOffset: State<Float>
) {
    // Shared by the title, the arrow tint and the button content colour, so changing it recolours
    // all three; the badge check and its text use their own colour.
    val textColor = Color.White
    // Used for the title and for the OK label in the badge; the subtitle sets no weight.
    val fontWeight = FontWeight.Bold

    // The divider is a sibling of the clickable row rather than its child, so it lies outside the
    // tap target and never shows the ripple.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is remembered with its own interaction source, so the ripple state survives
        // recomposition. A tap anywhere on the row runs PanelRowClickAction.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color(0xFF212329)),
                    onClick = PanelRowClickAction(navController)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column only the width the trailing controls leave. The
            // title is cut to one line and the subtitle to two.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title's text comes from a numeric string resource and sits above the
                // subtitle with no gap other than the subtitle's top padding.
                StyledText(
                    text = stringResource(2131820678),
                    fontSize = 16.sp,
                    color = textColor,
                    fontWeight = fontWeight,
                    maxLines = 1
                )
                // The subtitle switches together with the trailing control below, so both always
                // follow the same flag.
                val subtitle = if (isDue) stringResource(2131820725) else stringResource(2131820986)
                // Unlike the title it takes its own fixed colour and no weight, and its two-line
                // limit lets long text wrap once before being cut.
                StyledText(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 16.sp,
                    color = Color(0xFF9899A1),
                    maxLines = 2
                )
            }

            // This row has no weight, so it is measured first and the weighted text column gets
            // the width left over. The arrow's size(30.dp) comes before padding(end = 5.dp), so
            // the drawn arrow gets 25dp of width and a 5dp gap.
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading bounceOffset.value here recomposes on every change of the animated value.
                // For example, 4f shifts the icon 4dp right. offset moves only the drawing, not
                // the row layout.
                if (isDue) {
                    // Icon shifted horizontally by the animated offset
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .padding(end = 5.dp)
                            .offset(x = bounceOffset.value.dp),
                        tint = textColor.copy(alpha = 1.0f)
                    )
                    // The fixed 79 by 38 size and 8dp corners frame the label from
                    // ComposableSingletons.buttonLabelTwo, which is passed through
                    // app.util2.ComposeUtils.composable. The tap goes to BoostButtonClickAction,
                    // whose route is the same as the row's.
                    Button(
                        onClick = BoostButtonClickAction(navController),
                        modifier = Modifier.size(79.dp, 38.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFE6634E),
                            contentColor = textColor
                        ),
                        content = app.util2.ComposeUtils.composable(ComposableSingletons.buttonLabelTwo)
                    )
                } else {
                    // The background already takes the rounded shape itself. clip only keeps the
                    // children inside the 8dp corners.
                    Box(
                        modifier = Modifier
                            .size(80.dp, 40.dp)
                            .background(Color(0xFF373D46), RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Centres the check and the OK text as one group inside the 80 by 40 box.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // One colour for the check and its label, so the two always match.
                            val okColor = Color.Green
                            // With padding after size, the 25dp box leaves 20dp of width for the
                            // check and a 5dp gap before the text.
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(25.dp)
                                    .padding(end = 5.dp),
                                tint = okColor
                            )
                            // Uses the library Text at 14sp, while the two row texts go through
                            // StyledText at 16sp.
                            Text(
                                text = stringResource(app.R.string.ok),
                                color = okColor,
                                fontSize = 14.sp,
                                fontWeight = fontWeight
                            )
                        }
                    }
                }
            }
        }

        // The 10dp vertical padding adds space above and below, so the 1dp line takes 21dp in
        // total.
        Divider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = Color(0xFF31343D),
            thickness = 1.dp
        )
    }
}
