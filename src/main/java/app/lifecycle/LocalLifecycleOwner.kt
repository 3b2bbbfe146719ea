package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.l0_2
import androidx.lifecycle.n0_2

/**
 * Static local that defaults to null, so currentLifecycleOwner falls back to the view's owner
 * unless one is provided.
 */
val LocalLifecycleOwner = staticCompositionLocalOf<l0_2?>(NullLifecycleOwnerProvider)

// Falls back to the owner attached to the current view when none was provided.
@Composable
@NonRestartableComposable
fun currentLifecycleOwner(): l0_2? = LocalLifecycleOwner.current
    ?: n0_2.a(LocalView.current)
