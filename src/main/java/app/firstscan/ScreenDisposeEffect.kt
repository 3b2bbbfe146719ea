/*
 * Supplies the dispose result for the completion screen's effect, delegating entirely to
 * MaxAdRefreshHandler.
 */
package app.firstscan

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

fun ScreenDisposeEffect(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
    return MaxAdRefreshHandler()
}
