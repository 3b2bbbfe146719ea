package tasks

import android.content.Context
import ads.AdManager

/** Loads an ad again after a failed load: 1 the banner, 2 and 3 the interstitial, 4 the MREC. */
class RetryAction(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> AdManager.loadBanner(context)
            2, 3 -> AdManager.loadInterstitial(context)
            4 -> AdManager.loadMrec(context)
        }
    }
}
