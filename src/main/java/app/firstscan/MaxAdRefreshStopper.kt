package app.firstscan

import ads.AdManager
import ads.AppConfig

class MaxAdRefreshStopper : d0.r0_2 {
    override fun e() {
        // Acts only when the label is exactly "max"; a null banner is ignored.
        if (AppConfig.maxLabel == "max") {
            AdManager.maxBanner?.stopAutoRefresh()
        }
    }
}
