/*
 * Draws one tappable entry: a fixed intro line, a description chosen from isDue, appsCount and
 * batteryLevel, and on the right either an offset arrow with an OK button or a static done badge,
 * with a divider underneath. All data comes in as parameters. The only value remembered here is
 * the MutableInteractionSource behind the row's ripple. Both tap paths go to "battery_tab", but
 * the row passes NavigateOptionsTwo and the button passes NavigateOptionsFive, so the two can lead
 * to different navigation behaviour.
 */
package app.storage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import ads.ScreenHelper.DisplayText
import app.R

/**
 * A null navController turns every tap here into a no-op. isDue picks between the due layout
 * and the done layout.
 */
@Composable
fun BatteryCard(
    navController: NavHostController?,
    isDue: Boolean,
    appsCount: Int,
    batteryLevel: Int?,
    bounceOffset: State<Float>
) {
    // The outer column only stacks the clickable row above the divider. The ripple inside the row
    // is bounded to the row's area and drawn with the fixed color given in the clickable, and the
    // remembered interaction source keeps it tied to the same object across passes.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The whole row is clickable and navigates with NavigateOptionsTwo. Inside the done
        // badge, taps also land here, because the badge has no click handler of its own.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = Color(0xFF212329)),
                    onClick = {
                        navController?.navigate("battery_tab", NavigateOptionsTwo)
                    }
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width left after the action area, so long text wraps
            // or truncates instead of squeezing the button.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The intro line never changes, but the line under it depends on the inputs. With
                // isDue and appsCount = 3 it reads 3 followed by the two app labels. With isDue,
                // appsCount = 0 and batteryLevel = 45 it reads 45 followed by the percentage
                // label. With isDue false it is the main tutorial string.
                DisplayText(
                    text = stringResource(R.string.battery_tutorial_intro),
                    fontSize = 16.sp,
                    color = Color.Gray,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )

                // Dynamic description text based on state
                val descriptionText = if (isDue) {
                    // A positive count shows the count with its two labels. Zero or negative falls
                    // back to batteryLevel with the percentage label.
                    if (appsCount > 0) {
                        "$appsCount ${stringResource(R.string.battery_optimization_apps)} ${
                            stringResource(
                                R.string.battery_tutorial_manage_apps
                            )
                        }"
                    } else {
                        "${batteryLevel} ${stringResource(R.string.battery_tutorial_battery_percentage)}"
                    }
                } else {
                    // When not due, the main tutorial text is shown whatever appsCount holds.
                    stringResource(R.string.battery_tutorial_main)
                }

                // Up to two lines here, against one for the title above.
                DisplayText(
                    text = descriptionText,
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 16.sp,
                    color = Color(0xFF9899A1),
                    maxLines = 2
                )
            }

            // Action area on the right side of the row
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // bounceOffset.value is read during composition, so every change recomposes this
                // branch. The icon is shifted right by that many dp, for example 4f gives 4.dp.
                if (isDue) {
                    // Icon shifted horizontally by the animated offset
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .padding(end = 5.dp)
                            .offset(x = bounceOffset.value.dp),
                        tint = Color.Gray.copy(alpha = 1f)
                    )

                    // The button navigates with NavigateOptionsFive, which differs from the row's
                    // NavigateOptionsTwo.
                    Button(
                        onClick = {
                            navController?.navigate("battery_tab", NavigateOptionsFive)
                        },
                        modifier = Modifier.size(width = 79.dp, height = 38.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFFE6634E),
                            contentColor = Color.Gray
                        )
                    )
                    {
                        // The button label uses the same ok string as the done badge, so the two
                        // states differ in icon, colors and size (79 by 38 against 80 by 40), not
                        // in wording.
                        Text(stringResource(R.string.ok))
                    }
                } else {
                    // The background already uses the rounded shape, so the corners are rounded
                    // before clip applies.
                    Box(
                        modifier = Modifier
                            .size(width = 80.dp, height = 40.dp)
                            .background(Color(0xFF373D46), RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // This inner row is centered inside the Box by both the Box's
                        // contentAlignment and its own arrangement, so icon and text sit together
                        // in the middle of the badge.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // size comes before padding, so the 5.dp end padding is taken out of
                            // the 25.dp, leaving 20.dp of width for the check. The arrow in the
                            // due branch works the same way: 30 minus 5 leaves 25.dp.
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(25.dp)
                                    .padding(end = 5.dp),
                                tint = Color.White
                            )
                            // Unlike the button label, this text sets its own white color, 14.sp
                            // size and SemiBold weight, matching the white tint of the check
                            // beside it.
                            Text(
                                text = stringResource(R.string.ok),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }
        }

        // Spacing of 10.dp above and below separates this entry from the next.
        Divider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = Color(0xFF31343D),
            thickness = 1.dp
        )
    }
}
