package tasks

import android.content.Context
import ads.AdManager

/** Loads an ad again after a failed load: 1 the banner, 2 the interstitial, 3 the MREC. */
class RetryTask(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> AdManager.loadBanner(context)
            2 -> AdManager.loadInterstitial(context)
            3 -> AdManager.loadMrec(context)
        }
    }
}
