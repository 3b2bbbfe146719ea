/*
 * On disposal, stops the shared banner's auto refresh when the configured label is "max".
 */
package app.firstscan

import ads.AdManager
import ads.AppConfig

class MaxAdRefreshStopper : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        if (AppConfig.maxLabel == "max") {
            AdManager.maxBanner?.stopAutoRefresh()
        }
    }
}
