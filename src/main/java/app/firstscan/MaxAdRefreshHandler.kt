package app.firstscan

import ads.AdManager
import ads.AppConfig
import d0.r0_2

class MaxAdRefreshHandler : r0_2 {
    override fun e() {
        // Stops MREC auto-refresh only when maxLabel is "max"; a null maxMrec is skipped.
        if (AppConfig.maxLabel == "max") {
            AdManager.maxMrec?.stopAutoRefresh()
        }
    }
}
