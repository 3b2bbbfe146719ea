package q

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource

/** MutableInteractionSource() */
fun m_2() = MutableInteractionSource()
