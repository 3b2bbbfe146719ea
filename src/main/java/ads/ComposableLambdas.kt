package ads

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import screens.AppContent

internal object ComposableLambdas {
    val appContent: @Composable () -> Unit = {
        AppContent()
    }

    /**
     * Hosts the same AppContent as appContent inside a full-width Surface with a fixed
     * background colour.
     */
    val screenContent: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(1f),
            color = Color(4280361769L),
            content = appContent
        )
    }
}
