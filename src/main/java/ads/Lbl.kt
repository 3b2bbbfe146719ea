package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** ScreenHelper.DisplayText as the about-device screen calls it: size, colour bits and alignment by other names. */
@Composable
fun Lbl(text: String, modifier: Modifier = Modifier, sz: TextUnit, adj: Long, fontWeight: FontWeight? = null, bld: TextAlign? = null, maxLines: Int = Int.MAX_VALUE) =
    ScreenHelper.DisplayText(text, modifier, fontSize = sz, color = Color(adj.toULong()), fontWeight = fontWeight, textAlign = bld, maxLines = maxLines)
