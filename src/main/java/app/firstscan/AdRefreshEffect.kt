/*
 * Restarts the MAX medium-rectangle refresh when that label is configured, and loads a banner on
 * the last step.
 */
package app.firstscan

import android.content.Context
import ads.AdManager
import ads.AppConfig

suspend fun AdRefreshEffect(currentStep: String?, totalSteps: String?, context: Context) {
    if (AppConfig.maxLabel == "max") { AdManager.maxMrec?.startAutoRefresh() }
    if (currentStep == totalSteps) { AdManager.loadBanner(context) }
}
