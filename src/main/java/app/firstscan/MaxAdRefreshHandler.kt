/*
 * Only when maxLabel is "max", disposal stops auto-refresh on AdManager.maxMrec if non-null.
 */
package app.firstscan

import ads.AdManager
import ads.AppConfig
import androidx.compose.runtime.DisposableEffectResult

class MaxAdRefreshHandler : DisposableEffectResult {
    override fun dispose() {
        if (AppConfig.maxLabel == "max") {
            AdManager.maxMrec?.stopAutoRefresh()
        }
    }
}
